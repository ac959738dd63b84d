/*
 * Covers the photo slots of the first supervision page and its Next button. openFirstPage reports
 * a camera, grants CAMERA and opens the first page. picker clicks a slot and returns the chooser
 * dialog, whose camera, gallery or view entry is then clicked. jpeg writes a real JPEG where the
 * activity expects a picture, and receiveResult delivers the result. Next stores the pictures
 * offline, uploads them and moves the pager. A reopened page reads them back.
 */
package np.com.ebps.feature.superVision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import app.network.ApiClient;
import app.supervision.photo.SupervisionPhotoFragment;
import java.io.File;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import np.com.ebps.R;
import np.com.ebps.feature.shared.model.database.ImageOffline;
import np.com.ebps.libs.utils.ImageDetailActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import tasks.RepositoryBase;

/**
 * The photo slots (camera, gallery, view, remove) and the first page's Next (offline copy, then
 * upload) of the final supervision, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SupervisionPhotoTest extends SupervisionTestSupport {
    private SupervisionActivity activity;
    private SupervisionPhotoFragment first;

    @Before
    public void openFirstPage() throws ReflectiveOperationException {
        // FileProvider keeps its roots in a static cache; each test has new app folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // A camera feature and the CAMERA permission are set up so a camera pick starts the
        // capture intent; the last test takes the permission away.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        activity = open(1001, 1290011);
        first = page(activity, 0);
    }

    private AlertDialog picker(View slot) {
        slot.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Finding the camera entry confirms that the latest alert is the picker and not another
        // dialog.
        assertNotNull(dialog.findViewById(R.id.pickerCamera));
        return dialog;
    }

    private static File jpeg(File file) throws IOException {
        // ImageIO writes a decodable 4×4 RGB JPEG, unlike arbitrary bytes.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** The gallery's picture given back for the slot, as the platform would. */
    private File galleryInto(View slot, String name) throws IOException {
        ShadowActivity shadow = shadowOf(activity);
        picker(slot).findViewById(R.id.pickerGallery).performClick();
        Intent gallery = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        File picked = jpeg(new File(app.getCacheDir(), name));
        // The result carries a file URI to the JPEG in the cache folder, and the file is returned
        // so callers can compare paths.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        return picked;
    }

    /** Camera into slot 1 and gallery into slot 2, each result given back as the platform would. */
    private void takeTwoPictures() throws IOException {
        ShadowActivity shadow = shadowOf(activity);
        picker(first.binding.formViews.slot1Empty).findViewById(R.id.pickerCamera).performClick();
        Intent camera = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture output is a content URI under the app's FileProvider authority.
        assertEquals("com.ebps.bnmfield.provider", output.getAuthority());
        // The JPEG goes into the fragment's cameraFile before the OK result, as a camera writing
        // to EXTRA_OUTPUT would.
        jpeg(first.cameraFile);
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        galleryInto(first.binding.formViews.slot2Empty, "picked.jpg");
    }

    private ImageDetailActivity viewPhoto(View slot) {
        picker(slot).findViewById(R.id.pickerView).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), view.getComponent().getClassName());
        // Building the started ImageDetailActivity shows whether it can load the slot's picture.
        return Robolectric.buildActivity(ImageDetailActivity.class, view).setup().get();
    }

    @Test
    public void aPictureStaysInItsSlotWhileAnotherIsAddedAndRemoved() throws IOException {
        // Filling slot 3 first leaves slot 2 empty, so each picture keeps the slot it was put in.
        galleryInto(first.binding.formViews.slot3Empty, "third.jpg");
        assertEquals(View.VISIBLE, first.binding.formViews.slot2Empty.getVisibility());
        assertEquals(View.VISIBLE, first.binding.formViews.slot3Filled.getVisibility());

        galleryInto(first.binding.formViews.slot2Empty, "second.jpg");
        assertEquals(View.VISIBLE, first.binding.formViews.slot2Filled.getVisibility());
        // Removing slot 2 empties just that slot, and slot 3 can still be viewed afterwards.
        first.binding.formViews.slot2Remove.performClick();
        assertEquals(View.VISIBLE, first.binding.formViews.slot2Empty.getVisibility());
        assertEquals(View.VISIBLE, first.binding.formViews.slot3Filled.getVisibility());
        ImageView shown = viewPhoto(first.binding.formViews.slot3Filled).findViewById(R.id.imageDetail);
        assertNotNull(shown.getDrawable());
    }

    @Test
    public void viewPhotoOnAnEmptySlotShowsNoPicture() {
        // View on an empty slot still opens the detail screen, which shows no drawable, and the
        // supervision screen stays open.
        ImageView shown = viewPhoto(first.binding.formViews.slot4Empty).findViewById(R.id.imageDetail);
        assertNull(shown.getDrawable());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nextWithoutPicturesAsksForImages() {
        // Next with no pictures stops at a Failure alert.
        first.binding.nextButton.performClick();
        ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Failure", alert.getTitle().toString());
        assertEquals("Please add images", alert.getMessage().toString());
    }

    @Test
    public void nextStoresThePicturesOfflineUploadsThemAndTheReopenedPageShowsThem() throws Exception {
        takeTwoPictures();
        first.binding.nextButton.performClick();
        await("upload answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Success".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // The two pictures give the count 2 in the success message.
        assertEquals("2 image(s) uploaded.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The DAO query runs on a separate executor thread and the test blocks on its result; it
        // looks up rows by inspection ID and the application ID as a string.
        List<?> rows = Executors.newSingleThreadExecutor().submit(() -> RepositoryBase.dao().findByInspection(1290011, "1001")).get();
        assertEquals(2, rows.size());
        // The first offline row keeps the absolute path of the first picture file.
        assertEquals(((File) first.images.get(0)).getAbsolutePath(), ((ImageOffline) rows.get(0)).getImagePath());
        List<String> uploaded = ApiClient.getInstance().getApiService().getSupervisionReport(token, 1001L, 1290011L).blockingGet().body().getUploadedImages();
        assertEquals(2, uploaded.size());
        // After the upload the pager has moved to the second page.
        assertEquals(1, activity.binding.pager.getCurrentItem());

        activity.finish();
        // A fresh activity for the same IDs fills slots 1 and 2 from the stored pictures, leaves
        // slot 3 empty, and shows the same first two images.
        SupervisionPhotoFragment reopened = page(open(1001, 1290011), 0);
        // Slot 2 is awaited because the stored photos appear after the page is created.
        await("stored photos", () -> reopened.binding.formViews.slot2Filled.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, reopened.binding.formViews.slot1Filled.getVisibility());
        assertEquals(View.VISIBLE, reopened.binding.formViews.slot3Empty.getVisibility());
        assertEquals(first.images.subList(0, 2), reopened.images.subList(0, 2));
    }

    @Test
    public void aRefusedCameraPermissionIsExplained() {
        // With CAMERA denied, opening a slot's picker requests the permission. The test then
        // delivers a denial to onRequestPermissionsResult, using the request code Robolectric
        // recorded.
        shadowOf(app).denyPermissions("android.permission.CAMERA");
        picker(first.binding.formViews.slot1Empty);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[] {"android.permission.CAMERA"}, new int[] {PackageManager.PERMISSION_DENIED});
        ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Camera", alert.getTitle().toString());
        assertTrue(alert.getMessage().toString().startsWith("The permission is required"));
    }
}
