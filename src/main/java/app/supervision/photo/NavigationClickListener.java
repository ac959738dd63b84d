/*
 * Handles clicks on several SupervisionPhotoFragment buttons, with an action code fixed at
 * construction choosing what happens. It can go back, save the current images and move the host
 * pager back one page, open the building footprint screen for a resolved permit id, or open the
 * image picker in one of two modes. The fragment's adapter, inspection detail, ids and host
 * activity are read at click time, not captured when the listener is created.
 */
package app.supervision.photo;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import adapters.ImageAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import np.com.ebps.feature.footprint.BuildingFootprintActivity;
import np.com.ebps.feature.shared.model.response.finalSupervision.ApplicationDetail;
import np.com.ebps.feature.shared.model.response.finalSupervision.InspectionDetailGroupItem;
import np.com.ebps.feature.superVision.SupervisionActivity;

public final class NavigationClickListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick: 0 to 3 each have their own case, and any other value acts
     * like the default picker call.
     */
    public final int action;
    public final SupervisionPhotoFragment fragment;

    public NavigationClickListener(SupervisionPhotoFragment fragment, int action)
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
                // getActivity is null once the fragment is detached, and then the click does
                // nothing.
                ComponentActivity activity = fragment.getActivity();

                if (activity != null)
                {
                    activity.onBackPressed();
                }

                return;
            }

            case 1:
            {
                SupervisionPhotoFragment fragment = this.fragment;

                // Without an inspection detail nothing is saved, but the pager below still steps
                // back.
                InspectionDetailGroupItem detail = fragment.inspectionDetail;

                if (detail != null)
                {
                    ImageAdapter adapter = fragment.adapter;

                    // Stores a copy of the adapter's current items, so later adapter changes do
                    // not alter the saved list; without an adapter an empty list is stored.
                    detail.setItems(adapter != null
                        ? CollectionsKt.toList(adapter.items)
                        : EmptyList.INSTANCE);

                    FragmentActivity activity = fragment.getActivity();

                    SupervisionActivity activity2;

                    if (activity instanceof SupervisionActivity)
                    {
                        activity2 = (SupervisionActivity) activity;
                    }

                    else
                    {
                        activity2 = null;
                    }

                    if (activity2 != null)
                    {
                        // The updated detail reaches the host only when the host is a
                        // SupervisionActivity.
                        activity2.updateInspectionDetail(detail);
                    }
                }

                FragmentActivity host = fragment.getActivity();
                SupervisionActivity current = host instanceof SupervisionActivity ? (SupervisionActivity) host : null;

                // True only when the host is a SupervisionActivity whose binding is set.
                boolean canExecute = (current != null ? current.binding : null) != null;

                // step the pager back one page
                if (canExecute)
                {
                    ViewPager2 pager = current.binding.pager;

                    // On page 0 nothing happens; e.g. from page 2 the pager moves to page 1.
                    if (pager.getCurrentItem() > 0)
                    {
                        pager.setCurrentItem(pager.getCurrentItem() - 1);
                    }
                }

                return;
            }

            case 2:
            {
                Long permitId = fragment.dpcId;

                // A stored id of 0 is handled the same way as a missing one.
                if (permitId != null && permitId.longValue() == 0L)
                {
                    permitId = null;
                }

                // without a usable id, fall back to the application's permit id
                if (permitId == null)
                {
                    ApplicationDetail applicationDetail = fragment.applicationDetail;

                    if (applicationDetail != null)
                    {
                        // This id may itself be null or 0, which still ends in the alert.
                        permitId = applicationDetail.getBldgpPrmtID();
                    }
                }

                // Trace: dpcId 0 with an application permit id of 42 resolves to 42 and opens the
                // footprint screen; a null dpcId with no application detail shows the alert.
                boolean hasPermitId;

                if (permitId != null)
                {
                    // XOR with true negates the test, so hasPermitId ends up meaning permitId !=
                    // 0.
                    hasPermitId = permitId == 0L;

                    hasPermitId ^= true;

                }

                else
                {
                    hasPermitId = false;
                }

                if (hasPermitId)
                {
                    // permitId is non-null here, because hasPermitId is false whenever it is null.
                    Intent intent = new Intent(fragment.getContext(), BuildingFootprintActivity.class)
                            .putExtra("BLDG_PRMT_ID", permitId.longValue());

                    Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");

                    // The footprint screen receives the resolved id under the extra key
                    // "BLDG_PRMT_ID".
                    fragment.startActivity(intent);
                }

                else
                {
                    fragment.showAlert("Error", "Building permit id is not available");
                }

                return;
            }

            case 3:
            {
                // Mode 2 here and 4 in the default case; SubmitClickListener uses 1 and 3 for its
                // picker buttons.
                fragment.showImagePickerDialog(2);
                return;
            }

            default:
            {
                fragment.showImagePickerDialog(4);
            }
        }
    }
}
