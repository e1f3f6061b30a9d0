// Stand-in for the image cropper's valdebex.com.imagecropper.cicularcropper.CropImageActivity (a renamed ArthurHub
// Android-Image-Cropper, not served): shows the picked image cut to the requested aspect ratio (centred) or oval shape; the
// confirm button writes it to the output uri and returns RESULT_OK, back returns RESULT_CANCELED, and an image that cannot be
// read or written returns CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE.
package valdebex.com.imagecropper.cicularcropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private Bitmap cropped;
    private boolean oval;
    private Uri outputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        outputUri = intent.getParcelableExtra(CropImage.EXTRA_OUTPUT_URI);
        oval = CropImageView.CropShape.OVAL.name().equals(intent.getStringExtra(CropImage.EXTRA_CROP_SHAPE));
        Bitmap bitmap = null;
        if (source != null) {
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
        }
        if (bitmap == null) {
            finishWithError();
            return;
        }
        // The user cannot move or resize the crop area here, unlike the library's activity, which
        // lets them drag its crop window.
        cropped = crop(bitmap, intent.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false),
                intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 1), intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 1));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.BLACK);
        ImageView preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.setImageBitmap(cropped);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> onBackPressed());
        Button crop = new Button(this);
        crop.setText(android.R.string.ok);
        crop.setOnClickListener(v -> saveAndFinish());
        buttons.addView(cancel);
        buttons.addView(crop);
        layout.addView(buttons);
        setContentView(layout);
    }

    /** The largest centred rectangle of the requested ratio (the whole image when the ratio is free), masked to an oval if asked. */
    private Bitmap crop(Bitmap bitmap, boolean fixAspectRatio, int aspectX, int aspectY) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (fixAspectRatio) {
            if ((long) width * aspectY > (long) height * aspectX) {
                width = (int) ((long) height * aspectX / aspectY);
            } else {
                height = (int) ((long) width * aspectY / aspectX);
            }
        }
        Bitmap result = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                Math.max(1, width), Math.max(1, height));
        if (!oval) {
            return result;
        }
        Bitmap masked = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(masked);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, result.getWidth(), result.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(result, 0, 0, paint);
        return masked;
    }

    private void saveAndFinish() {
        Uri target = outputUri;
        try {
            if (target == null || Uri.EMPTY.equals(target)) {
                target = Uri.fromFile(File.createTempFile("cropped", oval ? ".png" : ".jpg", getCacheDir()));
            }
            try (OutputStream out = getContentResolver().openOutputStream(target)) {
                if (out == null || !cropped.compress(oval ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out)) {
                    finishWithError();
                    return;
                }
            }
        } catch (Exception e) {
            finishWithError();
            return;
        }
        // The result carries only the saved uri, as the intent's data. The library instead puts an
        // ActivityResult extra, read back through CropImage.getActivityResult.
        setResult(RESULT_OK, new Intent().setData(target));
        finish();
    }

    private void finishWithError() {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
