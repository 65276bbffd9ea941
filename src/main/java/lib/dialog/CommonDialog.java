/*
 * A chainable wrapper around Dialog. Construction only stores the layout id and the theme. init
 * inflates and installs the layout and sets 80% width. The other setters act on the window or on
 * views found in that layout. init must run before setDismissView, setOnViewsClickListener and
 * setBgRadius, since they look up views or use contentView. A later width call overrides an
 * earlier one, including the one init makes.
 */
package lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * The app's builder dialog: a layout shown in a dialog window, with views that dismiss it and
 * views that report their clicks to one listener.
 * <p>
 * Methods (each setter returns this, for chaining):
 * <ul>
 * <li>{@code CommonDialog(Context, int layoutId, int themeResId)}</li>
 * <li>{@code init()} sets the content view (its views are findable from then on), 80% screen width</li>
 * <li>{@code setDismissView(int... ids)} views whose click only dismisses</li>
 * <li>{@code setOnViewsClickListener(OnDialogClickListener, int... ids)} views whose click goes to the
 * listener; it replaces a dismiss-only handler set earlier on the same id</li>
 * <li>{@code setAnimationStyle(int style)} window enter/exit animations</li>
 * <li>{@code setGravity(int gravity, int x, int y)} window position</li>
 * <li>{@code setWidth(int px)} window width in pixels</li>
 * <li>{@code setWidthRatio(double ratio)} window width as a share of the screen width</li>
 * <li>{@code setDimAmount(float amount)} dimming behind the window (0-1)</li>
 * <li>{@code setBgRadius(int dp)} white rounded background behind the layout</li>
 * </ul>
 */
public class CommonDialog extends Dialog {

    /**
     * Click on a view wired with {@link #setOnViewsClickListener}.
     */
    public interface OnDialogClickListener {
        void onClick(View v, CommonDialog dialog);
    }

    /**
     * Used for the display metrics read in setWidthRatio and setBgRadius.
     */
    private final Context context;

    private final int layoutId;

    /**
     * Null until init runs, and setBgRadius needs it.
     */
    private View contentView;

    public CommonDialog(Context context, int layoutId, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.layoutId = layoutId;
    }

    public CommonDialog init() {
        // Inflated with no parent, so the root's layout_ size attributes are not applied. The
        // window width set below governs instead.
        contentView = getLayoutInflater().inflate(layoutId, null);
        setContentView(contentView);
        // Runs after setContentView. For example, a 1080 px wide screen gives a window 864 px
        // wide.
        setWidthRatio(0.8);
        return this;
    }

    public CommonDialog setDismissView(int... viewIds) {
        for (int id : viewIds) {
            // An id that is not in the layout makes findViewById return null, and the call fails
            // here.
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return this;
    }

    public CommonDialog setOnViewsClickListener(final OnDialogClickListener listener, int... viewIds) {
        final CommonDialog dialog = this;
        for (int id : viewIds) {
            // This handler does not dismiss the dialog. The listener receives the dialog so it can
            // close it when it chooses.
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v, dialog);
                }
            });
        }
        return this;
    }

    public CommonDialog setAnimationStyle(int style) {
        getWindow().setWindowAnimations(style);
        return this;
    }

    public CommonDialog setGravity(int gravity, int x, int y) {
        Window window = getWindow();
        window.setGravity(gravity);
        // x and y are offsets from the edge chosen by gravity. setAttributes is what applies the
        // changed params to the window.
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = x;
        params.y = y;
        window.setAttributes(params);
        return this;
    }

    public CommonDialog setWidth(int width) {
        // The height stays WRAP_CONTENT whatever width is given.
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public CommonDialog setWidthRatio(double ratio) {
        // The int cast truncates toward zero. For example, 1081 × 0.8 = 864.8 becomes 864.
        return setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * ratio));
    }

    public CommonDialog setDimAmount(float amount) {
        getWindow().setDimAmount(amount);
        return this;
    }

    public CommonDialog setBgRadius(int radiusDp) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // dp values are converted with the display density, so 8 dp at density 3 gives a 24 px
        // radius. The white fill replaces any background the layout root had.
        background.setCornerRadius(radiusDp * context.getResources().getDisplayMetrics().density);
        contentView.setBackground(background);
        return this;
    }
}
