/*
 * A question and answer pair with public fields. Firebase's database mapper can fill it through
 * the no-argument constructor, and IgnoreExtraProperties makes it skip unknown keys. It can also
 * travel between Android components as a Parcelable.
 */
package simply.learn.model;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.firebase.database.IgnoreExtraProperties
public class Faq implements Parcelable {

    /**
     * The framework uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<Faq> CREATOR = new Creator<Faq>() {
        @Override
        public Faq createFromParcel(Parcel source) {
            return new Faq(source);
        }

        @Override
        public Faq[] newArray(int size) {
            return new Faq[size];
        }
    };

    public String question;
    public String answer;

    public Faq() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is question then answer; the Parcel constructor must read in the same order.
        dest.writeString(this.question);
        dest.writeString(this.answer);
    }

    public Faq(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Changing one side alone swaps or
     * shifts the values.
     */
    protected Faq(Parcel in) {
        this.question = in.readString();
        this.answer = in.readString();
    }
}
