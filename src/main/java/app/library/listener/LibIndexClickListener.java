/*
 * Debounced click handler that calls the library index activity's btnClick without passing the
 * view, so every view bound to it triggers the same action. The binding is stored but never read
 * here.
 */
package app.library.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.library.LibIndexActivity;
import com.gz.bird.ui.library.LibIndexActivity_ViewBinding;

public class LibIndexClickListener extends DebouncingOnClickListener {
    public final LibIndexActivity_ViewBinding binding;
    public final LibIndexActivity activity;
    public LibIndexClickListener(LibIndexActivity_ViewBinding binding, LibIndexActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        this.activity.btnClick();
    }
}
