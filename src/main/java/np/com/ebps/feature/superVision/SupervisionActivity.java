/*
 * Screen that shows the inspection groups of one supervision stage as pages of a ViewPager2.
 * onCreate binds the views by hand, reads the stage and id extras from the Intent, and asks an
 * UploadController to run a SupervisionLoader. The response comes back through
 * showFinalSupervision, which fills inspectionGroups and builds the pager adapter. The page
 * callback reads the same list to set the toolbar title, and updateInspectionDetail swaps a group
 * in place. After a successful post, a message is shown and the screen closes.
 */
package np.com.ebps.feature.superVision;

import F0.SupervisionBinding;

import a4.SupervisionView;

import app.upload.TaskHandler;

import b4.InspectionPagerAdapter;

import U3.SupervisionLoader;

import app.base.BasePresenter;

import a4.UploadController;

import app.callback.ResultCallback;

import util.ViewUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

import np.com.ebps.R;
import np.com.ebps.feature.shared.model.response.PostFinalSupervisionResponse;
import np.com.ebps.feature.shared.model.response.finalSupervision.FinalSuperVisionResponse;
import np.com.ebps.feature.shared.model.response.finalSupervision.InspectionDetailGroupItem;

import W3.BaseActivity;

public final class SupervisionActivity extends BaseActivity implements SupervisionView {
    /**
     * Stays null until onCreate has found all three required views. Every use below checks for
     * null first.
     */
    public SupervisionBinding binding;
    /**
     * Shared by showFinalSupervision, updateInspectionDetail and the page callback. Pager
     * positions index straight into this list.
     */
    public final ArrayList inspectionGroups = new ArrayList();
    /**
     * This and dpcId stay null when the Intent lacks the matching extra. The adapter is then given
     * 0 for them.
     */
    public Long stageId;
    public Integer selectedStage;
    public Long dpcId;
    public FinalSuperVisionResponse response;

    @Override
    public final void showFinalSupervision(FinalSuperVisionResponse finalSuperVisionResponse) {
        // A null response is still stored, but the list and the views are left unchanged.
        this.response = finalSuperVisionResponse;
        if (finalSuperVisionResponse != null) {
            ArrayList arrayList = this.inspectionGroups;
            // Clearing first makes a second response replace the groups instead of adding to them.
            arrayList.clear();
            arrayList.addAll(finalSuperVisionResponse.getInspectionDetailGroup());
            // With no groups, the title view shows a message and the pager is hidden.
            if (finalSuperVisionResponse.getInspectionDetailGroup().isEmpty()) {
                if (this.binding != null) {
                    this.binding.title.setText(getString(R.string.no_inspection_groups));
                }
                if (this.binding != null) {
                    this.binding.pager.setVisibility(View.GONE);
                }
                if (this.binding != null) {
                    this.binding.title.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Null ids become 0 here. Example: no "DPC_ID" extra means dpcId is null and the
            // adapter gets 0L.
            InspectionPagerAdapter inspectionPagerAdapter = new InspectionPagerAdapter(this, finalSuperVisionResponse, this.selectedStage != null ? this.selectedStage.intValue() : 0, this.dpcId != null ? this.dpcId.longValue() : 0L, this.stageId != null ? this.stageId.longValue() : 0L);
            if (this.binding != null) {
                this.binding.title.setVisibility(View.GONE);
            }
            if (this.binding != null) {
                this.binding.pager.setVisibility(View.VISIBLE);
            }
            if (this.binding != null) {
                ViewPager2 viewPager2 = this.binding.pager;
                viewPager2.setAdapter(inspectionPagerAdapter);
                // Swipes are ignored, so the user cannot move between pages by dragging.
                viewPager2.setUserInputEnabled(false);
            }
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        return new UploadController();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Finds the first group whose getBCBLItmDatGrpEle value compares == to the argument's and
     * replaces it in place. Example: with [A, B, C] and B matching, index ends at 1 and set(1,
     * item) runs. With no match, index becomes -1 and the list is left as it was. Only the list
     * changes; nothing here refreshes the pager.
     */
    public final void updateInspectionDetail(InspectionDetailGroupItem inspectionDetailGroupItem) {
        ArrayList arrayList = this.inspectionGroups;
        Iterator it = arrayList.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (((InspectionDetailGroupItem) it.next()).getBCBLItmDatGrpEle() == inspectionDetailGroupItem.getBCBLItmDatGrpEle()) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            arrayList.set(index, inspectionDetailGroupItem);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent; setContentView attaches it later.
        View root = getLayoutInflater().inflate(R.layout.activity_supervision, null, false);
        // viewId always holds the id being looked up, so the exception at the end names the first
        // view that was missing. Example: if only the pager is absent, viewId is R.id.pager.
        int viewId = R.id.toolbar;
        View toolbarView = ViewUtils.findChildViewById(root, R.id.toolbar);
        if (toolbarView != null) {
            TaskHandler toolbar = TaskHandler.bind(toolbarView);
            viewId = R.id.title;
            TextView textView = (TextView) ViewUtils.findChildViewById(root, R.id.title);
            if (textView != null) {
                viewId = R.id.pager;
                ViewPager2 pager = (ViewPager2) ViewUtils.findChildViewById(root, R.id.pager);
                if (pager != null) {
                    this.binding = new SupervisionBinding((LinearLayout) root, toolbar, textView, pager);
                    setContentView((LinearLayout) root);
                    if (this.binding != null) {
                        setSupportActionBar((Toolbar) this.binding.toolbar.target);
                        ActionBar actionBar = getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(true);
                            actionBar.show();
                        }
                    }
                    if (getIntent() != null) {
                        // selectedStage is set whenever an Intent exists, defaulting to 0. dpcId
                        // and stageId are set only when their extras are present.
                        this.selectedStage = Integer.valueOf(getIntent().getIntExtra("SELECTED_INSPECTION_STAGE", 0));
                    }
                    if (getIntent() != null && getIntent().hasExtra("DPC_ID")) {
                        this.dpcId = Long.valueOf(getIntent().getLongExtra("DPC_ID", 0L));
                    }
                    if (getIntent() != null && getIntent().hasExtra("stage")) {
                        this.stageId = Long.valueOf(getIntent().getLongExtra("stage", 0L));
                    }
                    UploadController uploadController = (UploadController) this.presenter;
                    Long dpc = this.dpcId;
                    Long stage = this.stageId;
                    // The load starts only after the ids are read, and they may still be null at
                    // this point.
                    uploadController.execute(new SupervisionLoader(uploadController, dpc, stage, 3));
                    if (this.binding != null) {
                        ViewPager2 viewPager2 = this.binding.pager;
                        ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
                            // Shows the selected inspection group's name as the toolbar title
                            @Override
                            public final void onPageSelected(int position) {
                                SupervisionActivity supervisionActivity = SupervisionActivity.this;
                                // getOrNull returns null for a position outside the list, for
                                // example before the response arrives. The title is then left
                                // unchanged.
                                InspectionDetailGroupItem inspectionDetailGroupItem = (InspectionDetailGroupItem) CollectionsKt.getOrNull(supervisionActivity.inspectionGroups, position);
                                if (inspectionDetailGroupItem != null) {
                                    ActionBar actionBar = supervisionActivity.getSupportActionBar();
                                    if (actionBar != null) {
                                        actionBar.setTitle(inspectionDetailGroupItem.getBldgPlanEleNm());
                                    }
                                }
                            }
                        };
                        viewPager2.registerOnPageChangeCallback(pageCallback);
                    }
                    return;
                }
            }
        }
        // Reached only when the toolbar, the title or the pager was not found in the inflated
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onPostSupervisionSuccess(PostFinalSupervisionResponse postFinalSupervisionResponse) {
        // The screen closes only after the user dismisses the message, through this callback.
        showMessage("Success", postFinalSupervisionResponse.getMessage(), new ResultCallback() {
            @Override
            public final void onResult() {
                SupervisionActivity supervisionActivity = SupervisionActivity.this;
                supervisionActivity.onBackPressed();
                supervisionActivity.finish();
            }
        });
    }
}
