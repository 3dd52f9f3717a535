/*
 * Wraps the list of accounts returned by a periodic savings query and carries it between Android
 * components as a Parcel. writeList writes the list, and the Parcel constructor reads it back into
 * a fresh list, so the two must stay in step. toString prints the list after a label decoded at
 * call time.
 */
package com.nornedor.api.client.forms.savings;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;

import java.util.ArrayList;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;

public class PeriodicQueryResponse implements Parcelable
{
    private ArrayList<AccountModel> accounts;

    public PeriodicQueryResponse()
    {
    }

    /**
     * @return the accounts
     */
    public ArrayList<AccountModel> getAccounts()
    {
        return this.accounts;
    }

    /**
     * @param accounts the accounts to set
     */
    public void setAccounts(ArrayList<AccountModel> accounts)
    {
        this.accounts = accounts;
    }

    @Override
    public String toString()
    {
        // The field label is kept encoded and decoded at runtime
        StringBuilder builder = new StringBuilder();
        // The cast keeps the low 16 bits of the XOR. The loop subtracts key plus position from
        // each code, e.g. key 7 at position 2 turns code 20 into 11.
        short key = (short) (KeySchedule.nextShort() ^ 0xffffe76f);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext())
        {
            int ch = cursor.next();
            Codec codec = Codec.forChar(ch);
            codes[length] = codec.fromCode(codec.toCode(ch) - (key + length));
            length++;
        }
        return builder.append(new String(codes, 0, length)).append(this.accounts).append('}').toString();
    }

    // Parcelable implementation
    public PeriodicQueryResponse(Parcel in) {
        // The field is always null at this point of a constructor, so a new list is always created
        // for readList to fill; a list written as null therefore comes back empty instead of null.
        if (this.accounts == null) {
            this.accounts = new ArrayList<AccountModel>();
        }
        // readList adds the read elements to the given list, loading each element's class through
        // the AccountModel class loader.
        in.readList(this.accounts, AccountModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList tags each element with its type before its data, which is why the constructor
        // needs a class loader instead of a CREATOR.
        dest.writeList(this.accounts);
    }

    public static final Creator<PeriodicQueryResponse> CREATOR = new Creator<PeriodicQueryResponse>() {
        @Override
        public PeriodicQueryResponse createFromParcel(Parcel in) {
            return new PeriodicQueryResponse(in);
        }

        @Override
        public PeriodicQueryResponse[] newArray(int size) {
            return new PeriodicQueryResponse[size];
        }
    };
}
