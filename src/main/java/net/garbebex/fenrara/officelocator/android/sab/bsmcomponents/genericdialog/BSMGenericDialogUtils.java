/*
 * Builds the account list shown in a BSMSelectorDialog and keeps the selected row highlighted.
 * Each account becomes one line: its description, an opening delimiter, the amount value, a
 * separator, the currency symbol and a closing delimiter. Each line is wrapped in a colored text
 * view model. The delimiters are decoded once when the class loads; the separator is decoded for
 * each account. Tapping a row stores the position in the dialog, rebuilds every model, and
 * refreshes the adapter.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.genericdialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.servicing.FundsAccountModel;
import com.nornedor.formatter.IDKAmountFormatter;

import java.util.ArrayList;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.RandomMixer;
import app.integrity.StringDecoder;
import app.integrity.XorShiftRandom;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.BSMRecyclerAdapter;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMCustomTextViewViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.thirdparty.itemclicksupport.ItemClickSupport;
import net.garbebex.fenrara.officelocator.android.sab.ui.components.BSMSelectorDialog;

public class BSMGenericDialogUtils {

    /**
     * Both delimiters stay empty until the static block below assigns them.
     */
    private static String OPEN_PARENTHESES = "";
    private static String CLOSE_PARENTHESES  = "";

    public static final int FIRST_ELEMENT = 0;
    public static final int NOT_SELECTED = -1;

    // Both delimiters are decoded at class load time.
    static {
        // Here each code point is shifted forward by twice the key plus its index.
        short openKey = (short) (XorShiftRandom.value() ^ 0xffffab82);
        int[] openCodePoints = new int["".length()];
        CharCursor openCursor = new CharCursor("");
        int i = 0;
        while (openCursor.hasNext()) {
            int c = openCursor.next();
            Codec codec = Codec.forChar(c);
            openCodePoints[i] = codec.fromValue(openKey + openKey + i + codec.toValue(c));
            i++;
        }
        OPEN_PARENTHESES = new String(openCodePoints, 0, i);

        // The closing delimiter subtracts the key plus the index and then adds a separate offset.
        short closeKey = (short) (XorShiftRandom.value() ^ 0xffffa806);
        short closeOffset = (short) (XorShiftRandom.value() ^ 0xffffee10);
        int[] closeCodePoints = new int["".length()];
        CharCursor closeCursor = new CharCursor("");
        int j = 0;
        while (closeCursor.hasNext()) {
            int c = closeCursor.next();
            Codec codec = Codec.forChar(c);
            closeCodePoints[j] = codec.fromValue(codec.toValue(c) - (closeKey + j) + closeOffset);
            j++;
        }
        CLOSE_PARENTHESES = new String(closeCodePoints, 0, j);
    }


    public static RecyclerView buildAccountSelectorContentView(final Context context, final BSMSelectorDialog selectorDialog,
                                                               final ArrayList<? extends AccountModel> accounts) {
        // Building the options also passes the plain strings to the dialog through
        // setSelectableItems, so the dialog's selectable items match the list that is shown.
        RecyclerView recyclerView = selectorDialog.createRecyclerView(context, buildOptionsStringListAccounts(accounts, selectorDialog));

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The position is stored before the rebuild, so the rebuilt models highlight the
                // row that was just tapped.
                selectorDialog.setPositionItemSelected(position);
                ArrayList<Object> optionsListAccountsUpdated = buildOptionsStringListAccounts(accounts, selectorDialog);
                ((BSMRecyclerAdapter) recyclerView.getAdapter()).setListItems(optionsListAccountsUpdated);
                // The whole list is redrawn because the previously selected row must also lose its
                // highlight.
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });

        return recyclerView;
    }

    // Private methods --------------------------------------------------------------------------
    private static ArrayList<Object> buildOptionsStringListAccounts(ArrayList<? extends AccountModel> accounts, BSMSelectorDialog selectorDialog) {
        ArrayList<Object> listModels = new ArrayList<>();
        ArrayList<String> arrayList = new ArrayList<>();

        int i = 0;
        for (AccountModel account : accounts) {

            // Decoded again on each iteration with the same decoding steps as the delimiters.
            short separatorKey = (short) (RandomMixer.value() ^ 0x293c);
            int[] separatorCodePoints = new int["".length()];
            CharCursor separatorCursor = new CharCursor("");
            int k = 0;
            while (separatorCursor.hasNext()) {
                int c = separatorCursor.next();
                Codec codec = Codec.forChar(c);
                separatorCodePoints[k] = codec.fromValue(codec.toValue(c) - (separatorKey + separatorKey + k));
                k++;
            }
            String separator = new String(separatorCodePoints, 0, k);

            // getAmount must be non-null for every account, because both its value and its
            // currency are read.
            String auxAccount = getAccountDescription(account)
                    + OPEN_PARENTHESES
                    + account.getAmount().getValue()
                    + separator
                    + IDKAmountFormatter.getCurrencySymbol(account.getAmount().getCurrency())
                    + CLOSE_PARENTHESES;

            arrayList.add(auxAccount);

            // Black is the default color; the checks below may override it.
            BSMCustomTextViewViewModel customTextViewViewModel = new BSMCustomTextViewViewModel(auxAccount, R.color.bsm_black_clr);

            // An amount whose value contains the decoded marker is shown in the error red.
            if (account.getAmount().getValue().contains(StringDecoder.decode("",
                    (short) (XorShiftRandom.value() ^ 0xffff9867), (short) (XorShiftRandom.value() ^ 0xffffe0a1)))){
                customTextViewViewModel.setTextColor(R.color.idk_red_error);
            }

            // This check runs after the red one, so a selected row shows the theme color even when
            // its amount is marked red.
            if (selectorDialog.getPositionItemSelected() == i){
                customTextViewViewModel.setTextColor(R.color.idk_theme_color);
                customTextViewViewModel.setTextSize(R.dimen.custom_textview_item_text_size_selected);
            }

            listModels.add(customTextViewViewModel);
            i++;
        }

        // Replaces the dialog's selectable strings on every build, including each rebuild after a
        // tap.
        selectorDialog.setSelectableItems(arrayList);

        return listModels;
    }

    /**
     * Funds accounts are labeled by their formatted contract number; every other account uses its
     * description.
     */
    private static String getAccountDescription(AccountModel account) {
        if (account instanceof FundsAccountModel) {
            return ((FundsAccountModel) account).getContractNumberFormatted();
        }

        return account.getDescription();
    }
}
