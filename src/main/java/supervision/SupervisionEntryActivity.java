package supervision;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.supervision.photo.SupervisionPhotoFragment;

import np.com.ebps.feature.googleMap.MapsActivity;
import np.com.ebps.feature.shared.model.supervisionDataEntry.SupervisionDataClassModel;

/**
 * Entry of one supervision's location (TaskHandler.onComplete submits it once it has new
 * coordinates, else asks for a location first).
 */
public class SupervisionEntryActivity extends AppCompatActivity {
    public SupervisionDataClassModel mSingleSupervision;

    /** The supervision comes in the "DPC_DATA" extra, as MapsActivity takes it. */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.mSingleSupervision = getIntent().getParcelableExtra("DPC_DATA");
    }

    /** Returns the supervision with its new coordinates to the caller. */
    public void submitSupervision() {
        setResult(RESULT_OK, new Intent().putExtra("DPC_DATA", this.mSingleSupervision));
        finish();
    }

    /** Opens the location picker for this supervision. */
    public void requestLocation() {
        startActivityForResult(new Intent(this, MapsActivity.class).putExtra("DPC_DATA", this.mSingleSupervision), SupervisionPhotoFragment.MAP_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SupervisionPhotoFragment.MAP_REQUEST && resultCode == RESULT_OK && data != null) {
            this.mSingleSupervision = data.getParcelableExtra("DPC_DATA");
        }
    }
}
