package com.talbetro.vddocumentcapture.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import java.util.List;
import java.util.Properties;

/**
 * Help for a user who takes long to capture: the help text and the documents being looked for.
 */
public class HelpActivity extends Activity {
    private static Properties mProperties;
    private static List<String> mDocuments;

    public static void setProperties(Properties properties) {
        mProperties = properties;
    }

    public static void setDocuments(List<String> documents) {
        mDocuments = documents;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        StringBuilder help = new StringBuilder(mProperties.getProperty("userHelpText"));
        for (String document : mDocuments) {
            help.append("\n").append(document);
        }
        text.setText(help);
        text.setTextColor(Color.parseColor(mProperties.getProperty("tutorialtextcolor")));
        text.setBackgroundColor(Color.parseColor(mProperties.getProperty("tutorialbackgroundcolor")));
        setContentView(text);
    }
}
