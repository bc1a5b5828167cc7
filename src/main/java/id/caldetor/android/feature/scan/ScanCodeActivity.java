/*
 * Decodes one code and then stops: decodeSingle's callback fires once, puts the text into the
 * result intent and finishes. The camera preview runs only between onResume and onPause, so it is
 * released whenever the screen leaves the foreground.
 */
package id.caldetor.android.feature.scan;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import id.caldetor.android.R;

/**
 * Camera scanner: the first barcode or QR code it reads goes back to the caller as the "data"
 * extra with RESULT_OK. Back leaves with RESULT_CANCELED.
 */
public final class ScanCodeActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate, which always runs before onResume and onPause use it.
     */
    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        barcodeView = findViewById(R.id.barcode_scanner);
        barcodeView.decodeSingle(result -> {
            Intent data = new Intent();
            data.putExtra("data", result.getText());
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }
}
