package inspection;

import app.base.BasePresenter;

import np.com.ebps.feature.shared.model.response.PostFinalSupervisionResponse;

import W3.BaseActivity;

/**
 * Screen that keeps an inspection offline (TaskHandler kind 11 reports the save to it).
 */
public class InspectionActivity extends BaseActivity {

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    public void showResponse(PostFinalSupervisionResponse response) {
        showMessage("Success", response.getMessage(), null);
    }
}
