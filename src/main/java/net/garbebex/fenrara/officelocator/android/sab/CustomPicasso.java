/*
 * Wraps a Picasso image loader, built once in the constructor, whose downloader is OkHttp with the
 * disk cache limit set to Integer.MAX_VALUE bytes.
 */
package net.garbebex.fenrara.officelocator.android.sab;

import android.content.Context;

import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

public class CustomPicasso{
    /**
     * Set in the constructor and returned by getInstance.
     */
    private Picasso mInstance = null;

    public CustomPicasso(Context mContext){
        mInstance = new Picasso.Builder(mContext)
                .downloader(new OkHttpDownloader(mContext, Integer.MAX_VALUE))
                .build();
    }

    public Picasso getInstance(Context mContext){
        if ( mInstance == null) {
            new Picasso.Builder(mContext)
                    .build();
        }
        return mInstance;
    }
}
