package app.ui;

import android.widget.CompoundButton;

import com.gz.common.PayListPop;

/**
 * Check listener that turns off the pop's checkBoxWx whenever the watched button becomes checked.
 */
public class WxCheckBoxListener implements CompoundButton.OnCheckedChangeListener {
  public final PayListPop pop;

  public WxCheckBoxListener(PayListPop pop) {
    this.pop = pop;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Unchecking the watched button is ignored, so checkBoxWx stays as it is.
    if(isChecked) {
      pop.checkBoxWx.setChecked(false);
    }
  }
}
