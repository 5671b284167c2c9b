/*
 * Replacement for the ACProgress library's flower dialog (not served here): a small working
 * progress dialog, a spinner in the theme colour over the fade colour, with an optional text.
 * The platform spinner turns clockwise, the one direction its callers ask for.
 */
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ACProgressFlower extends Dialog {

    private ACProgressFlower(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        LinearLayout box = new LinearLayout(builder.context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(48, 48, 48, 48);
        box.setBackgroundColor(builder.fadeColor);
        ProgressBar spinner = new ProgressBar(builder.context);
        spinner.getIndeterminateDrawable().setColorFilter(builder.themeColor, PorterDuff.Mode.SRC_IN);
        box.addView(spinner);
        if (builder.text != null) {
            TextView text = new TextView(builder.context);
            text.setText(builder.text);
            text.setTextColor(builder.themeColor);
            box.addView(text);
        }
        setContentView(box);
    }

    public static class Builder {
        private final Context context;
        private int themeColor, fadeColor;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder direction(int direction) {
            return this;
        }

        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder fadeColor(int fadeColor) {
            this.fadeColor = fadeColor;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
