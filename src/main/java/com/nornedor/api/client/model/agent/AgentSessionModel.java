/*
 * Pairs a SessionModel with an AgentModel and parcels the two as nested Parcelables, writing and
 * reading them in the same order. toString places each of them after a label whose characters are
 * shifted back at run time by a key drawn from a generator class.
 */
package com.nornedor.api.client.model.agent;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.session.SessionModel;

import app.integrity.SplitMixRandom;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.Codec;

public class AgentSessionModel implements Parcelable {

    private SessionModel session;

    private AgentModel agent;

    public AgentSessionModel() {
    }

    public SessionModel getSession() {
        return session;
    }

    public void setSession(SessionModel session) {
        this.session = session;
    }

    public AgentModel getAgent() {
        return agent;
    }

    public void setAgent(AgentModel agent) {
        this.agent = agent;
    }

    @Override
    public String toString() {
        // the literals are stored encoded and decoded character by character
        StringBuilder builder = new StringBuilder();
        // Each character's code is raised by the key plus its position; with key 4 the character
        // at position 2 is raised by 6.
        short key = (short) (RandomMixer.mix() ^ 0xffff830a);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Codec codec = Codec.forChar(ch);
            chars[count] = codec.charFor(key + count + codec.codeOf(ch));
            count++;
        }
        StringBuilder builder2 = builder.append(new String(chars, 0, count)).append(session);
        // This shift uses three times the key plus the position, so with key2 4 the character at
        // position 1 is raised by 13.
        short key2 = (short) (SplitMixRandom.next() ^ 0x5509);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int count2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.nextChar();
            Codec codec = Codec.forChar(ch);
            chars2[count2] = codec.charFor(key2 + key2 + key2 + count2 + codec.codeOf(ch));
            count2++;
        }
        return builder2.append(new String(chars2, 0, count2)).append(agent).append('\'').append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // Session is written before agent, and the constructor below must read them in that order.
        // writeParcelable stores each object's class name ahead of its data, so readParcelable can
        // tell which CREATOR to use.
        out.writeParcelable(this.session, 0);
        out.writeParcelable(this.agent, 0);
    }

    /**
     * Private, so instances are rebuilt from a parcel only through CREATOR.
     */
    private AgentSessionModel(Parcel in) {
        // Each read is given the class loader of its expected type so the framework can resolve
        // the class name it stored when writing.
        this.session = in.readParcelable(SessionModel.class.getClassLoader());
        this.agent = in.readParcelable(AgentModel.class.getClassLoader());
    }

    public static Parcelable.Creator<AgentSessionModel> CREATOR = new Parcelable.Creator<AgentSessionModel>() {
        public AgentSessionModel createFromParcel(Parcel in) {
            return new AgentSessionModel(in);
        }

        public AgentSessionModel[] newArray(int size) {
            return new AgentSessionModel[size];
        }
    };
}
