/*
 * Routes decoder messages to the BarcodeView's callback. A decoded result is forwarded, and in
 * SINGLE mode decoding then stops. Candidate result points are forwarded too. Decode failures are
 * consumed and nothing else happens.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.gz.bird.R;
import com.gz.common.BarcodeView;

import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

public class BarcodeHandler implements Handler.Callback {

	public final BarcodeView view;

	public BarcodeHandler (BarcodeView view)
	{
		this.view = view;
	}

	@Override
	public boolean handleMessage (Message message)
	{
		int id = message.what;
		if (id == R.id.zxing_decode_succeeded)
		{
			BarcodeResult res = (BarcodeResult)message.obj;
			// Nothing is delivered when the result is null, no callback is set, or the mode is
			// NONE; the message still counts as handled.
			if ((res != null) && (BarcodeView.getCallback(view) != null) && (BarcodeView.getDecodeMode(view) != BarcodeView.DecodeMode.NONE))
			{
				BarcodeView.getCallback(view).barcodeResult(res);
				if (BarcodeView.getDecodeMode(view) == BarcodeView.DecodeMode.SINGLE) view.stopDecoding();
			}
			return true;
		}
		else if (id == R.id.zxing_decode_failed)
		{
			return true;
		}
		else if (id == R.id.zxing_possible_result_points)
		{
			List points = (List)message.obj;
			if ((BarcodeView.getCallback(view) != null) && (BarcodeView.getDecodeMode(view) != BarcodeView.DecodeMode.NONE))
			{
				BarcodeView.getCallback(view).possibleResultPoints(points);
			}
			return true;
		}
		return false;
	}
}
