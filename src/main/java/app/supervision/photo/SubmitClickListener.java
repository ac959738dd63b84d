/*
 * Handles clicks for the photo page, with an action code choosing between submitting or advancing,
 * checking location permission before a GPS check, and opening the image picker in one of two
 * modes. Submitting first copies the adapter's items into the inspection detail. On the first page
 * it then builds upload records from the fragment's image files and passes them to the
 * ImagesPresenter inside an UploadCallback. On later pages it hands the detail to the host
 * activity and moves the pager forward.
 */
package app.supervision.photo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import adapters.ImageAdapter;
import androidx.core.content.ContextCompat;

import app.base.BasePresenter;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import np.com.ebps.feature.shared.model.database.ImageOffline;
import np.com.ebps.feature.shared.model.response.finalSupervision.InspectionDetailGroupItem;
import np.com.ebps.feature.superVision.SupervisionActivity;

public final class SubmitClickListener implements View.OnClickListener
{
    /**
     * 0 submits or advances, 1 handles location, and 2 or any other value opens the picker.
     */
    public final int action;
    public final SupervisionPhotoFragment fragment;

    public SubmitClickListener(SupervisionPhotoFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it)
    {
        switch (action)
        {
            case 0:
            {
                SupervisionPhotoFragment fragment = this.fragment;

                InspectionDetailGroupItem detail = fragment.inspectionDetail;

                // Without an inspection detail, a submit click does nothing at all.
                if (detail != null)
                {
                    fragment.inspectionDetail = detail;
                    ImageAdapter adapter = fragment.adapter;

                    // Stores a copy of the adapter items, or an empty list when there is no
                    // adapter.
                    detail.setItems(!(adapter != null)
                        ? EmptyList.INSTANCE
                        : CollectionsKt.toList(adapter.items));

                    if (fragment.isFirstPage)
                    {
                        // No upload starts with every slot empty; the user gets an alert instead.
                        if (CollectionsKt.filterNotNull(fragment.images).isEmpty())
                        {
                            fragment.showAlert("Failure", "Please add images");

                        }

                        else
                        {
                            BasePresenter presenter = fragment.presenter;
                            // Throws NullPointerException when the fragment has no presenter; the
                            // cast below then requires an ImagesPresenter.
                            Intrinsics.checkNotNullExpressionValue(presenter, "presenter");

                            ImagesPresenter imagesPresenter = (ImagesPresenter) presenter;
                            Context context = fragment.getContext();

                            // String.valueOf on a null Long gives the text "null", so a missing
                            // dpcId is carried as that text.
                            String idText = String.valueOf(fragment.dpcId);
                            Integer permitTypeId = fragment.inspectionId;
                            String refText = String.valueOf(fragment.stageId);

                            final ArrayList images = fragment.images;

                            Intrinsics.checkNotNullParameter(images, "imageList");

                            if (!images.isEmpty())
                            {
                                // Gets one ImageOffline per non-null file that still exists,
                                // tagged with the inspection id and dpcId text. E.g. slots [a.jpg,
                                // null, b.jpg] with b.jpg deleted give one record for a.jpg's
                                // absolute path. The list can end up empty, in which case
                                // UploadCallback reports failure.
                                ArrayList list1 = new ArrayList();

                                Iterator<?> iterator = images.iterator();

                                // only files that still exist are queued for upload
                                while (iterator.hasNext())
                                {
                                    Object item = iterator.next();
                                    File imageFile = (File) item;

                                    if (imageFile != null && imageFile.exists())
                                    {
                                        String absolutePath = imageFile.getAbsolutePath();
                                        list1.add(new ImageOffline(permitTypeId, idText, absolutePath));
                                    }
                                }

                                // The records, the raw slot list and the ids are captured in an
                                // UploadCallback, whose onLoginChecked starts the upload when it
                                // is given the view.
                                imagesPresenter.runOnView(new UploadCallback(imagesPresenter, list1, context, idText, refText,
                                        images, permitTypeId));
                            }
                        }
                    }

                    else
                    {
                        FragmentActivity activity = fragment.getActivity();
                        SupervisionActivity current = null;

                        if (activity instanceof SupervisionActivity)
                        {
                            current = (SupervisionActivity) activity;
                        }

                        if (current != null)
                        {
                            // The updated detail reaches the host only when the host is a
                            // SupervisionActivity.
                            current.updateInspectionDetail(detail);
                        }

                        FragmentActivity host = fragment.getActivity();
                        SupervisionActivity supervisionHost = host instanceof SupervisionActivity ? (SupervisionActivity) host : null;

                        boolean canExecute = (supervisionHost != null ? supervisionHost.binding : null) != null;

                        // advance the pager unless already on the last page
                        if (canExecute)
                        {
                            ViewPager2 pager = supervisionHost.binding.pager;

                            int index = pager.getCurrentItem();

                            RecyclerView.Adapter adapter1 = pager.getAdapter();

                            int itemCount = adapter1 != null
                                ? adapter1.getItemCount()
                                : 0;

                            // Keeps the last page fixed: with 3 pages, page 1 moves to 2 but page
                            // 2 stays. With no adapter itemCount is 0, so nothing moves.
                            if (index < itemCount - 1)
                            {
                                pager.setCurrentItem(pager.getCurrentItem() + 1);

                            }
                        }
                    }
                }

                return;
            }

            case 1:
            {
                SupervisionPhotoFragment fragment = this.fragment;

                Context context = fragment.getContext();

                // Both fine and coarse location must already be granted; a null context also takes
                // the request branch.
                if (context != null
                        && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)
                {
                    fragment.checkGpsEnabled();
                }

                else
                {
                    fragment.getActivity();

                    // The outcome arrives in the fragment's permission result callback under
                    // request code 1001, not here.
                    fragment.requestPermissions(new String[]{
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION",
                    }, 1001);

                }

                return;
            }

            case 2:
            {
                // Picker mode 1 here and 3 in the default case.
                fragment.showImagePickerDialog(1);
                return;
            }

            default:
            {
                fragment.showImagePickerDialog(3);
            }
        }
    }
}
