/*
 * Shows one inspection group's page and keeps four photo slots in the shared images list, where
 * slot N is entry N - 1. onCreate reads the arguments and registers the permission launcher.
 * onViewCreated builds the checklist, wires the buttons, draws the slots and asks the offline
 * store for saved photos, whose answer refills the slots through showImages. The picker dialog
 * records imageSlot, and later camera or gallery results arrive in onActivityResult, which puts
 * the file into that slot. Map results write the field point into this page's detail and into the
 * activity's report, and submitReport hands that report to the activity's UploadController.
 */
package app.supervision.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import F0.PhotoSlotsBinding;
import F0.SupervisionPhotoBinding;
import a4.UploadController;
import adapters.ImageAdapter;
import app.base.MvpFragmentBase;
import app.callback.ResultCallback;
import app.clicks.ActionClickListener3;
import app.clicks.DialogClickListener;
import app.mvp.MvpView;
import app.offline.OfflineImageRepository;
import kotlin.collections.CollectionsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import np.com.ebps.R;
import np.com.ebps.feature.googleMap.MapsActivity;
import np.com.ebps.feature.shared.model.database.ImageOffline;
import np.com.ebps.feature.shared.model.response.PostImageSuccessResponse;
import np.com.ebps.feature.shared.model.response.finalSupervision.ApplicationDetail;
import np.com.ebps.feature.shared.model.response.finalSupervision.FinalSuperVisionResponse;
import np.com.ebps.feature.shared.model.response.finalSupervision.InspectionDetailGroupItem;
import np.com.ebps.feature.shared.model.supervisionDataEntry.SupervisionDataClassModel;
import np.com.ebps.feature.superVision.SupervisionActivity;

import permissions.PermissionRequest;

/**
 * One page of the final supervision: the group's checklist items, photo slots 1-4 (camera or
 * gallery), the footprint and location buttons, and previous / next / submit. The first page's Next
 * stores the photos offline and uploads them.
 */
public final class SupervisionPhotoFragment extends MvpFragmentBase<MvpView, ImagesPresenter> implements ImageUploadView {
    /**
     * These are the argument keys read in onCreate: parcelables for the two details, long values
     * for DPC_ID and STAGE_ID, an int for INSPECTION_ID and booleans for the page flags.
     */
    public static final String INSPECTION_DETAIL = "INSPECTION_DETAIL";
    public static final String APPLICATION_DETAIL = "APPLICATION_DETAIL";
    public static final String DPC_ID = "DPC_ID";
    public static final String STAGE_ID = "STAGE_ID";
    public static final String INSPECTION_ID = "INSPECTION_ID";
    public static final String IS_FIRST_PAGE = "IS_FIRST_PAGE";
    public static final String IS_LAST_PAGE = "IS_LAST_PAGE";
    /** Request code of the location picker (MapsActivity, extra DPC_DATA). */
    public static final int MAP_REQUEST = 1002;

    /**
     * This is set in onCreateView, and showImageSlots does nothing while it is still null.
     */
    public SupervisionPhotoBinding binding;
    public InspectionDetailGroupItem inspectionDetail;
    public ApplicationDetail applicationDetail;
    /**
     * This is created in onViewCreated, so submitReport, which reads its items, needs the view to
     * exist.
     */
    public ImageAdapter adapter;
    /** The picked photos, one entry per slot (null where empty): slot N shows images.get(N - 1). */
    public final ArrayList images = new ArrayList(Arrays.asList(null, null, null, null));
    /** The 1-based slot the picker dialog was opened for. */
    public int imageSlot;
    public boolean isFirstPage;
    public boolean isLastPage;
    public Long dpcId;
    public Long stageId;
    public Integer inspectionId;
    /** The file the camera writes into, kept until its result arrives. */
    public File cameraFile;
    /**
     * It is registered in onCreate because AndroidX throws if registration comes after the
     * fragment has started.
     */
    public ActivityResultLauncher<String> cameraPermission;

    @Override
    public final ImagesPresenter createPresenter() {
        return new ImagesPresenter();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        Bundle arguments = requireArguments();
        this.inspectionDetail = arguments.getParcelable(INSPECTION_DETAIL);
        this.applicationDetail = arguments.getParcelable(APPLICATION_DETAIL);
        // getLong and getInt give 0 for a missing key, so these fields are never null, and a
        // missing DPC_ID makes the offline lookup use "0".
        this.dpcId = Long.valueOf(arguments.getLong(DPC_ID));
        this.stageId = Long.valueOf(arguments.getLong(STAGE_ID));
        this.inspectionId = Integer.valueOf(arguments.getInt(INSPECTION_ID));
        // A missing flag reads as false, which shows the previous button and hides submit.
        this.isFirstPage = arguments.getBoolean(IS_FIRST_PAGE);
        this.isLastPage = arguments.getBoolean(IS_LAST_PAGE);
        // A refused camera permission explains itself (PermissionCallbackWrapper).
        this.cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionCallbackWrapper(new PermissionRequest(this, true)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.binding = SupervisionPhotoBinding.inflate(inflater, container, false);
        return this.binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        SupervisionPhotoBinding binding = this.binding;
        // Without an inspection detail the checklist starts empty.
        this.adapter = new ImageAdapter(this.inspectionDetail != null ? this.inspectionDetail.getItems() : new ArrayList());
        binding.inspectionItems.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.inspectionItems.setAdapter(this.adapter);
        PhotoSlotsBinding slots = binding.formViews;
        // The empty and filled views of a slot get listeners of the same kind and number, so
        // tapping either acts alike.
        slots.slot1Empty.setOnClickListener(new SubmitClickListener(this, 2));
        slots.slot1Filled.setOnClickListener(new SubmitClickListener(this, 2));
        slots.slot2Empty.setOnClickListener(new NavigationClickListener(this, 3));
        slots.slot2Filled.setOnClickListener(new NavigationClickListener(this, 3));
        slots.slot3Empty.setOnClickListener(new SubmitClickListener(this, 3));
        slots.slot3Filled.setOnClickListener(new SubmitClickListener(this, 3));
        slots.slot4Empty.setOnClickListener(new NavigationClickListener(this, 4));
        slots.slot4Filled.setOnClickListener(new NavigationClickListener(this, 4));
        // The remove listeners get 0 to 3 for slots 1 to 4, unlike the 1-based imageSlot.
        slots.slot1Remove.setOnClickListener(new RemoveImageListener(this, 0));
        slots.slot2Remove.setOnClickListener(new RemoveImageListener(this, 1));
        slots.slot3Remove.setOnClickListener(new RemoveImageListener(this, 2));
        slots.slot4Remove.setOnClickListener(new RemoveImageListener(this, 3));
        binding.backButton.setOnClickListener(new NavigationClickListener(this, 0));
        binding.previousButton.setOnClickListener(new NavigationClickListener(this, 1));
        binding.footprintButton.setOnClickListener(new NavigationClickListener(this, 2));
        binding.nextButton.setOnClickListener(new SubmitClickListener(this, 0));
        binding.locationButton.setOnClickListener(new SubmitClickListener(this, 1));
        // Previous is hidden only on the first page, and submit is shown only on the last.
        binding.previousButton.setVisibility(this.isFirstPage ? View.GONE : View.VISIBLE);
        binding.submitButton.setVisibility(this.isLastPage ? View.VISIBLE : View.GONE);
        binding.submitButton.setOnClickListener(v -> submitReport());
        // The slots are drawn from images before the offline lookup answers.
        showImageSlots();
        // The photos kept offline for this application and stage fill the slots again.
        ((OfflineImageRepository) this.presenter.repository.value).fetchImages(String.valueOf(this.dpcId), this.inspectionId, new ResultCallback<List<ImageOffline>>() {
            @Override
            public void onSuccess(List<ImageOffline> stored) {
                showImages(stored);
            }
        });
    }

    /**
     * Keeps the page's edits in the activity's report and posts the whole report through the
     * activity's UploadController.
     */
    public final void submitReport() {
        // The host must be a SupervisionActivity, or this cast throws ClassCastException.
        SupervisionActivity activity = (SupervisionActivity) requireActivity();
        InspectionDetailGroupItem detail = this.inspectionDetail;
        if (detail != null) {
            // toList takes a new list of the adapter's current items, including the user's edits,
            // before the detail goes back to the activity.
            detail.setItems(CollectionsKt.toList(this.adapter.items));
            activity.updateInspectionDetail(detail);
        }
        FinalSuperVisionResponse report = activity.response;
        // The group list is copied after updateInspectionDetail, so whatever that call changed in
        // the activity is in place first.
        report.setInspectionDetailGroup(new ArrayList(activity.inspectionGroups));
        ((UploadController) activity.presenter).submitReport(report);
    }

    /** Opens the picker (camera, gallery, view, done) for the 1-based slot. */
    public final void showImagePickerDialog(int slot) {
        // Every later dialog result uses this value, so opening the dialog for another slot before
        // a result returns sends that result to the new slot.
        this.imageSlot = slot;
        Context context = requireContext();
        // The permission is requested only when it is missing, and the dialog opens in either
        // case.
        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            this.cameraPermission.launch("android.permission.CAMERA");
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo_picker, null, false);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(R.string.choose_photo_source).setView(view).create();
        view.findViewById(R.id.pickerCamera).setOnClickListener(new ActionClickListener3(new CameraListener(this), 4, dialog));
        view.findViewById(R.id.pickerGallery).setOnClickListener(new DialogClickListener(new AddImage(this), dialog, 2));
        view.findViewById(R.id.pickerView).setOnClickListener(new DialogClickListener(new ImageSlot(this), dialog, 1));
        view.findViewById(R.id.pickerDone).setOnClickListener(new ActionClickListener3(new PhotoDialogListener(this), 3, dialog));
        dialog.show();
    }

    /** Redraws slots 1-4 from images: a slot with a photo shows it, the others their add button. */
    public final void showImageSlots() {
        SupervisionPhotoBinding binding = this.binding;
        // This guards calls made before onCreateView has set the binding.
        if (binding == null) {
            return;
        }
        PhotoSlotsBinding slots = binding.formViews;
        showSlot(0, slots.slot1Empty, slots.slot1Filled, slots.slot1Other, slots.slot1Image);
        showSlot(1, slots.slot2Empty, slots.slot2Filled, slots.slot2Other, slots.slot2Image);
        showSlot(2, slots.slot3Empty, slots.slot3Filled, slots.slot3Other, slots.slot3Image);
        showSlot(3, slots.slot4Empty, slots.slot4Filled, slots.slot4Other, slots.slot4Image);
    }

    /**
     * The empty and other views show together when the slot has no file, and the filled view shows
     * otherwise. The bitmap is decoded from the file's path at full size; a null file, or one that
     * cannot be decoded, leaves the image blank.
     */
    private void showSlot(int index, View empty, View filled, View other, ImageView image) {
        File file = (File) this.images.get(index);
        empty.setVisibility(file == null ? View.VISIBLE : View.GONE);
        other.setVisibility(file == null ? View.VISIBLE : View.GONE);
        filled.setVisibility(file == null ? View.GONE : View.VISIBLE);
        image.setImageBitmap(file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    /** A new, empty picture file in the app's pictures folder (shared through the FileProvider). */
    public final File createImageFile() throws IOException {
        // getExternalFilesDir may return null when shared storage is unavailable, and
        // createTempFile then uses the system's temporary directory.
        File folder = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds its own unique part after the timestamp and creates the empty file.
        // copyToFile also calls this method, so after a gallery pick cameraFile points to that
        // copy.
        this.cameraFile = File.createTempFile("SUPERVISION_" + System.currentTimeMillis() + "_", ".jpg", folder);
        return this.cameraFile;
    }

    /** Opens the location picker once GPS is on; with GPS off the user is asked to turn it on. */
    public final void checkGpsEnabled() {
        // Only the GPS provider counts; network location being on is not enough.
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new RefreshCallback(this).onComplete();
        } else {
            showAlert("Error", "Please turn on GPS to pick the inspection location.");
        }
    }

    /** MapsActivity with the designed point and the current field point (DPC_DATA). */
    public final void openMapActivity() {
        ApplicationDetail detail = this.applicationDetail;
        // The designed and field coordinates come from applicationDetail, or are null when there
        // is no detail; the other eight values start null.
        SupervisionDataClassModel data = new SupervisionDataClassModel(
                detail != null ? detail.getDesignerLatitude() : null,
                detail != null ? detail.getDesignerLongitude() : null,
                detail != null ? detail.getFieldLatitude() : null,
                detail != null ? detail.getFieldLongitude() : null,
                null, null, null, null, null, null, null, null);
        // The picker's answer comes back to onActivityResult under MAP_REQUEST.
        startActivityForResult(new Intent(requireContext(), MapsActivity.class).putExtra("DPC_DATA", data), MAP_REQUEST);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both permissions must come back granted, in exactly two results; any refusal, or a
        // different count, shows the alert instead.
        if (requestCode == 1001) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                checkGpsEnabled();
            } else {
                showAlert("Error", "The location permission is needed to pick the inspection location.");
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the slots and the field point unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Code 9997 needs no intent data, since it uses the file already kept in cameraFile.
        if (requestCode == 9997 && this.cameraFile != null) {
            putImage(this.cameraFile);
        } else if (requestCode == 9999 && data != null && data.getData() != null) {
            try {
                putImage(copyToFile(data.getData()));
            } catch (IOException e) {
                showAlert("Error", "Failed to read the picked image: " + e.getMessage());
            }
        } else if (requestCode == MAP_REQUEST && data != null) {
            // The returned point is written both into this page's applicationDetail and into the
            // report's detail, so both carry the new field location.
            SupervisionDataClassModel result = data.getParcelableExtra("DPC_DATA");
            if (result != null) {
                setFieldLocation(this.applicationDetail, result);
                SupervisionActivity activity = (SupervisionActivity) getActivity();
                if (activity != null && activity.response != null) {
                    setFieldLocation(activity.response.getApplicationDetail(), result);
                }
            }
        }
    }

    /**
     * The new latitude and longitude become the field values, and a null detail is skipped.
     */
    private static void setFieldLocation(ApplicationDetail detail, SupervisionDataClassModel result) {
        if (detail != null) {
            detail.setFieldLatitude(result.getNewLatitude());
            detail.setFieldLongitude(result.getNewLongitude());
        }
    }

    /** Puts the picture into the picker's slot and shows it. */
    private void putImage(File file) {
        // imageSlot is 0 until a picker dialog opens, and index -1 would make ArrayList.set throw
        // IndexOutOfBoundsException, so this must follow showImagePickerDialog.
        this.images.set(this.imageSlot - 1, file);
        showImageSlots();
    }

    private File copyToFile(Uri uri) throws IOException {
        // The target file is created before the source is opened, so it exists even when reading
        // fails.
        File file = createImageFile();
        InputStream in = requireContext().getContentResolver().openInputStream(uri);
        // openInputStream can return null for some providers, so that case becomes an IOException
        // and reaches the alert in onActivityResult.
        if (in == null) {
            throw new IOException("No data for " + uri);
        }
        // Try-with-resources closes both streams even when a read or write throws. Copying goes in
        // 8192-byte chunks until read reports no more bytes.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    @Override
    public final void showImages(List<ImageOffline> stored) {
        // The same file stored again by a later Next is one photo.
        LinkedHashSet<String> paths = new LinkedHashSet<>();
        for (ImageOffline image : stored) {
            paths.add(image.getImagePath());
        }
        // All slots are cleared first, so a shorter list empties the rest. Only the first four
        // distinct paths are used; with six paths, the fifth and sixth are dropped.
        Collections.fill(this.images, null);
        int slot = 0;
        for (String path : paths) {
            if (slot < this.images.size()) {
                this.images.set(slot++, new File(path));
            }
        }
        showImageSlots();
    }

    @Override
    public final void showError(String message) {
        // The progress display is hidden before the alert, so a failed request does not leave it
        // on screen.
        hideProgress2();
        showAlert("Error", message);
    }

    @Override
    public final void hideProgress() {
        hideProgress2();
    }

    /** The photos reached the server: the server's message, then the next page. */
    @Override
    public final void showUploadSuccess(PostImageSuccessResponse response) {
        // After the message, the pager moves one page on unless it is already on the last. With
        // three pages at item 2, the check 2 < 2 fails and the pager stays. getAdapter is used
        // without a null check.
        showAlert("Success", response.getMessage());
        SupervisionActivity activity = (SupervisionActivity) getActivity();
        if (activity != null && activity.binding != null) {
            ViewPager2 pager = activity.binding.pager;
            if (pager.getCurrentItem() < pager.getAdapter().getItemCount() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        }
    }

    /** View-photo button of the picker (DialogClickListener kind 1). */
    public static final class ImageSlot {
        /**
         * The only state held is the fragment, for the dialog's view-photo listener.
         */
        public final SupervisionPhotoFragment fragment;

        public ImageSlot(SupervisionPhotoFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** Gallery button of the picker (DialogClickListener default kind). */
    public static final class AddImage {
        /**
         * The only state held is the fragment, for the dialog's gallery listener.
         */
        public final SupervisionPhotoFragment fragment;

        public AddImage(SupervisionPhotoFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** Done button of the picker (ActionClickListener3 kind 3). */
    public static final class PhotoDialogListener {
        /**
         * The only state held is the fragment, for the dialog's done listener.
         */
        public final SupervisionPhotoFragment fragment;

        public PhotoDialogListener(SupervisionPhotoFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** Camera button of the picker (ActionClickListener3 default kind). */
    public static final class CameraListener {
        /**
         * The only state held is the fragment, for the dialog's camera listener.
         */
        public final SupervisionPhotoFragment fragment;

        public CameraListener(SupervisionPhotoFragment fragment) {
            this.fragment = fragment;
        }
    }
}
