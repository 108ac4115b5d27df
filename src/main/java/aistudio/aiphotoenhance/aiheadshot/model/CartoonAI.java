/*
 * Carries one style's config fields and its per-screen state between screens as a Parcelable. The
 * Parcel constructor reads back exactly what writeToParcel writes, in the same order, so a field
 * added to one must be added to the other at the same position. Only selected, url and uriSaved
 * have setters; the rest are filled by parsing or by the parcel constructor.
 */
package aistudio.aiphotoenhance.aiheadshot.model;

import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One AI style, parsed with Gson from the remote config "styles" list (keys = field names).
 * selected, url and uriSaved are set by the screens; bitmap is never parceled.
 */
public class CartoonAI implements Parcelable, Cloneable {
    private String style;
    private String name;
    private String icon;
    private String lottie;
    private String category;
    private String desc;
    private boolean premium;
    private boolean enable;
    private String token;
    private List<String> api;

    private boolean selected;
    private String url;
    private String uriSaved;
    /**
     * transient also keeps it out of Gson, which skips transient fields by default.
     */
    private transient BitmapDrawable bitmap;

    public CartoonAI() {
    }

    protected CartoonAI(Parcel in) {
        style = in.readString();
        name = in.readString();
        icon = in.readString();
        lottie = in.readString();
        category = in.readString();
        desc = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        premium = in.readByte() != 0;
        enable = in.readByte() != 0;
        token = in.readString();
        // Pairs with writeStringList below: a null api list is written as length -1 and read back
        // as null.
        api = in.createStringArrayList();
        selected = in.readByte() != 0;
        url = in.readString();
        uriSaved = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(style);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(lottie);
        dest.writeString(category);
        dest.writeString(desc);
        dest.writeByte((byte) (premium ? 1 : 0));
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeString(token);
        dest.writeStringList(api);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(url);
        dest.writeString(uriSaved);
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel to rebuild single objects and arrays; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Creator<CartoonAI> CREATOR = new Creator<CartoonAI>() {
        @Override
        public CartoonAI createFromParcel(Parcel in) {
            return new CartoonAI(in);
        }

        @Override
        public CartoonAI[] newArray(int size) {
            return new CartoonAI[size];
        }
    };

    /**
     * Shallow copy: the api list is shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone requires Cloneable, which this class implements, so the declared exception
        // is not thrown here.
        return super.clone();
    }

    public String getStyle() {
        return style;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLottie() {
        return lottie;
    }

    public String getCategory() {
        return category;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getToken() {
        return token;
    }

    public List<String> getApi() {
        return api;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUriSaved() {
        return uriSaved;
    }

    public void setUriSaved(String uriSaved) {
        this.uriSaved = uriSaved;
    }

    public BitmapDrawable getBitmap() {
        return bitmap;
    }

    @Override
    public String toString() {
        return "CartoonAI{style=" + style + ", name=" + name + ", category=" + category + ", api=" + api + "}";
    }
}
