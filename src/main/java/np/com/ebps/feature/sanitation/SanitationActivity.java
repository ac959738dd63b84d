/*
 * Runs one application's sanitation report screen. onCreate reads the "ID" extra, wires the result
 * list and the two buttons, then starts loadReport, whose outcome goes to SanitationLoadHandler
 * kind 1 or kind 2. New photos come from the camera or the gallery through onActivityResult and
 * are kept as files in photoFiles. refreshPhotos lists them together with the remote photo URLs.
 * Requests are held in disposables, which onDestroy disposes.
 */
package np.com.ebps.feature.sanitation;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.clicks.ActionClickListener3;
import app.clicks.CallbackDispatcher;
import app.callbacks.CallbackWrapper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import app.network.ApiClient;
import app.sanitation.SanitationClickListener;
import app.sanitation.SanitationLoadHandler;
import app.sanitation.SanitationResultAdapter;
import app.util.DeviceUtils;
import databinding.SanitationBinding;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import np.com.ebps.R;
import np.com.ebps.feature.shared.model.sanitation.SanitationResultItem;
import tasks.ApiUtils;

/**
 * Sanitation report of one application (the "ID" extra): loads the questions and photos, takes the
 * answers and new photos, and saves them.
 */
public final class SanitationActivity extends AppCompatActivity {
    /** Request code of the camera capture; REQUEST_GALLERY is the gallery pick. */
    public static final int REQUEST_CAMERA = 3301;
    /**
     * onActivityResult tells the camera and the gallery apart by these two codes, so they must
     * differ.
     */
    public static final int REQUEST_GALLERY = 3302;

    public SanitationBinding binding;
    /**
     * Final and handed to the adapter in onCreate, so this list object is never replaced.
     */
    public final ArrayList<SanitationResultItem> adapterItems = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    /**
     * URLs of photos already on the server, listed as plain text ahead of the new photos.
     */
    public List<String> remotePhotoUrls = new ArrayList<>();
    /**
     * Local files of photos taken or picked on this screen, each shown with its own remove button.
     */
    public final List<File> photoFiles = new ArrayList<>();
    /**
     * Stays null when the intent has no "ID" extra, and is then sent as null in the report
     * request.
     */
    public Long buildingPermitId;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The file the camera writes into, until its result comes back. */
    public File cameraFile;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = SanitationBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        if (getIntent() != null && getIntent().hasExtra("ID")) {
            // hasExtra was checked first, so the default 0 applies only when the extra holds
            // another type.
            buildingPermitId = getIntent().getLongExtra("ID", 0);
        }
        adapter = new SanitationResultAdapter(adapterItems);
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(adapter);
        binding.addPhotoButton.setOnClickListener(new SanitationClickListener(this, 0));
        binding.submitButton.setOnClickListener(new SanitationClickListener(this, 1));
        // The adapter and buttons are set up before the load starts, so the result has a list to
        // fill.
        loadReport();
    }

    /** GET api/SanitationReport for this application; kind 1 shows it, kind 2 shows the failure. */
    public final void loadReport() {
        setProgressVisible(true);
        // The device id goes with the permit id on the request. A null Single from toRequestCall
        // means no request is made.
        Single single = ApiUtils.toRequestCall(ApiClient.getInstance().getApiService().getSanitationReport(DeviceUtils.getDeviceId(this), buildingPermitId));
        if (single != null) {
            ConsumerSingleObserver observer = new ConsumerSingleObserver(
                    new CallbackDispatcher(19, new SanitationLoadHandler(this, 1)),
                    new CallbackWrapper(23, new SanitationLoadHandler(this, 2)));
            // Added to disposables so that onDestroy cancels a request that is still running.
            single.subscribe(observer);
            disposables.add(observer);
        }
    }

    public final void setProgressVisible(boolean visible) {
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void showErrorDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public final void finishWithMessage(String message) {
        setProgressVisible(false);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    /** Starts the camera with a new file of the app's pictures folder as its output. */
    public final void launchCamera() {
        try {
            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // createTempFile puts a random part in the name, for example sanitation_12345.jpg, so
            // each capture gets its own file.
            cameraFile = File.createTempFile("sanitation_", ".jpg", dir);
        } catch (IOException e) {
            showErrorDialog(e.getLocalizedMessage());
            return;
        }
        // The camera app writes through a content URI from the FileProvider, and the
        // write-permission flag lets it write to that URI.
        Uri uri = FileProvider.getUriForFile(this, "com.ebps.bnmfield.provider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick changes nothing. A pending cameraFile is simply replaced on
        // the next launch.
        if (resultCode != RESULT_OK) {
            return;
        }
        // cameraFile is cleared after it is added, so a later result cannot add it a second time.
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            photoFiles.add(cameraFile);
            cameraFile = null;
            refreshPhotos();
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            // The picked picture is copied into a file of the app's own, which the upload sends.
            try {
                File file = File.createTempFile("sanitation_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                try (InputStream in = getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    // Copies in 8192-byte chunks until read returns -1. Try-with-resources closes
                    // both streams even when a read or write throws.
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                photoFiles.add(file);
                refreshPhotos();
            } catch (IOException e) {
                showErrorDialog(e.getLocalizedMessage());
            }
        }
    }

    /** Lists the uploaded photos, then each new photo with its remove button. */
    public final void refreshPhotos() {
        LinearLayout container = binding.photoContainer;
        // The list is rebuilt from scratch each time, so calling this after any change to either
        // list shows the current state.
        container.removeAllViews();
        for (String url : remotePhotoUrls) {
            TextView textView = new TextView(this);
            textView.setText(url);
            container.addView(textView);
        }
        for (File file : photoFiles) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            // Converts 48 dp to pixels. For example, a density of 2.0 gives 96-pixel squares.
            int size = (int) (getResources().getDisplayMetrics().density * 48);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(this);
            name.setText(file.getName());
            // A width of 0 with weight 1 (and -2, WRAP_CONTENT, as height) lets the name fill the
            // space between the thumbnail and the button.
            name.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
            Button remove = new Button(this);
            remove.setText(R.string.sanitation_remove_photo);
            // Kind 2 carries this row's file, so the button acts on that photo alone.
            remove.setOnClickListener(new ActionClickListener3(this, 2, file));
            row.addView(imageView);
            row.addView(name);
            row.addView(remove);
            container.addView(row);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed before super, so pending requests stop delivering results to the screen being
        // destroyed.
        disposables.dispose();
        super.onDestroy();
    }
}
