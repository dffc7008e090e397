package unnamed;

import siva.app.backuptopc.R;

/** The custom views' attribute sets, as aapt generates them from res/values/attrs.xml. */
public final class Styleables {
    public static final int[] SButton = R.styleable.SButton;
    public static final int[] SEditText = R.styleable.SEditText;
    public static final int[] SImage = R.styleable.SImage;
    public static final int[] SSwitch = R.styleable.SSwitch;
    public static final int[] SText = R.styleable.SText;

    private Styleables() {
    }
}
