/*
 * Check listener that turns off the pop's checkBoxAli whenever the watched button becomes checked.
 */
package app.ui;

import android.widget.CompoundButton;

import com.gz.common.PayListPop;

public class AliCheckBoxListener implements CompoundButton.OnCheckedChangeListener {
  public final PayListPop pop;

  public AliCheckBoxListener(PayListPop pop) {
    this.pop = pop;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Unchecking the watched button is ignored, so checkBoxAli stays as it is.
    if(isChecked) {
      pop.checkBoxAli.setChecked(false);
    }
  }
}
