/*
 * Shows one stored photo full screen: onCreate sets the layout, then decodes the file at the path
 * in the launching intent into the image view.
 */
package np.com.ebps.libs.utils;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import np.com.ebps.R;

/**
 * Full-screen view of one photo; extra "image" is the file path.
 */
public final class ImageDetailActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_detail);
        String path = getIntent().getStringExtra("image");
        // With no extra the view keeps its layout image; a file that can't be decoded gives a null
        // bitmap, which leaves the view empty.
        if (path != null) {
            ((ImageView) findViewById(R.id.imageDetail)).setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }
}
