/*
 * Supplies the pages of a ViewPager2 on the supervision screen. Each page is a
 * SupervisionPhotoFragment built from one entry of the report's inspection detail group, with the
 * application detail, the DPC and stage ids and the selected stage as arguments. The page count is
 * that group's size, so both methods read the same list.
 */
package b4;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.supervision.photo.SupervisionPhotoFragment;

import np.com.ebps.feature.shared.model.response.finalSupervision.FinalSuperVisionResponse;
import np.com.ebps.feature.superVision.SupervisionActivity;

/**
 * One SupervisionPhotoFragment per inspection group of the report, in the report's order.
 */
public final class InspectionPagerAdapter extends FragmentStateAdapter {
    /**
     * Both methods call the group list without a null check, so the report must carry one.
     */
    public final FinalSuperVisionResponse response;
    public final int selectedStage;
    public final long dpcId;
    public final long stageId;

    public InspectionPagerAdapter(SupervisionActivity activity, FinalSuperVisionResponse response, int selectedStage, long dpcId, long stageId) {
        super(activity);
        this.response = response;
        this.selectedStage = selectedStage;
        this.dpcId = dpcId;
        this.stageId = stageId;
    }

    @Override
    public final Fragment createFragment(int position) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(SupervisionPhotoFragment.INSPECTION_DETAIL, this.response.getInspectionDetailGroup().get(position));
        arguments.putParcelable(SupervisionPhotoFragment.APPLICATION_DETAIL, this.response.getApplicationDetail());
        arguments.putLong(SupervisionPhotoFragment.DPC_ID, this.dpcId);
        arguments.putLong(SupervisionPhotoFragment.STAGE_ID, this.stageId);
        arguments.putInt(SupervisionPhotoFragment.INSPECTION_ID, this.selectedStage);
        arguments.putBoolean(SupervisionPhotoFragment.IS_FIRST_PAGE, position == 0);
        // With three groups, position 0 is only first and position 2 is only last. With a single
        // group, the one page is both.
        arguments.putBoolean(SupervisionPhotoFragment.IS_LAST_PAGE, position == getItemCount() - 1);
        SupervisionPhotoFragment fragment = new SupervisionPhotoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return this.response.getInspectionDetailGroup().size();
    }
}
