/*
 * Drives SanitationActivity under Robolectric against the API it loads from and saves to. Most
 * tests go through open, which builds the activity with an ID extra and then waits until the
 * progress bar is gone, so the load has answered. start skips that wait. row, checkedTag and tap
 * read and click the question rows' radio groups. chooseSource drives the photo chooser, and
 * dialogMessage reads the latest dialog. The inherited waitFor and holderAt do the polling and the
 * RecyclerView lookups. The save test posts answers and photos, then reopens the same ID to read
 * them back, so it relies on the server keeping what was posted.
 */
package np.com.ebps.feature.sanitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import app.network.ApiClient;
import app.network.ApiEnvironment;
import app.sanitation.SanitationLoadHandler;
import app.sanitation.SanitationResultAdapter;
import holders.ResultRowBinding;
import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import np.com.ebps.R;
import np.com.ebps.TestSupport;
import np.com.ebps.feature.applicationDetail.main.AppDetailActivity;
import np.com.ebps.feature.shared.model.sanitation.SanitationApplicationDetail;
import np.com.ebps.feature.shared.model.sanitation.SanitationOption;
import np.com.ebps.feature.shared.model.sanitation.SanitationReportResponse;
import np.com.ebps.feature.shared.model.sanitation.SanitationResultItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;

/**
 * The sanitation report against the API stand-in, logged in as seed user inspector1: load, answer,
 * photos, save and upload, the option layout rule, the inspected-by rule and the error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class SanitationActivityTest extends TestSupport {
    @Test
    public void loadShowsTheHeaderInfoAndQuestionsWithTheirSavedAnswers() {
        // ID 1002 has seeded questions that already carry saved answers, and every assert below
        // depends on that data.
        SanitationActivity a = open(1002L);
        assertEquals("Sita Devi Adhikari", a.binding.applicantNameText.getText().toString());
        assertEquals("EBPS-2081-0002", a.binding.applicationNoText.getText().toString());
        assertEquals("Inspected by Ram Bahadur Thapa on 2024-06-20", a.binding.inspectionText.getText().toString());
        assertEquals(View.VISIBLE, a.binding.infoCard.getVisibility());
        // Only a lower bound on the number of info rows is checked.
        assertTrue(a.binding.infoContainer.getChildCount() >= 4);
        assertEquals(4, a.adapterItems.size());
        assertEquals("1. Is a septic tank built as per the approved design?", row(a, 0).labelView.getText().toString());
        assertEquals("Y", checkedTag(row(a, 0).optionsGroup));
        assertEquals("N", checkedTag(row(a, 2).optionsGroup));
        // Row 3 has no saved answer, so nothing is checked and checkedTag returns null; its
        // divider is hidden.
        assertNull(checkedTag(row(a, 3).optionsGroup));
        assertEquals(View.GONE, row(a, 3).divider.getVisibility());
    }

    @Test
    public void savingAnswersAndPhotosReachesTheStandInAndFinishes() throws IOException {
        // Going through the detail screen's menu also checks that the sanitation item starts this
        // activity with the right ID extra.
        SanitationActivity a = openFromDetail(1002L);
        // tap finds buttons by tag, so "N" and "NA" are option values, not labels.
        tap(row(a, 0).optionsGroup, "N");
        tap(row(a, 3).optionsGroup, "NA");
        // The click updates the item's selected value at once, before any save.
        assertEquals("N", a.adapterItems.get(0).getSelectedValue());

        // Camera: the platform writes the picture into the output file and answers OK.
        chooseSource(a, 0);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Robolectric only records the camera intent, so the test writes the bytes into the file
        // the activity chose as capture output, then reports OK with no data.
        try (FileOutputStream out = new FileOutputStream(a.cameraFile)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        // Idling the main looper runs the work the result handler posted before the next step
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        // Gallery: the picker answers with the content URI of the chosen picture.
        chooseSource(a, 1);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/42");
        // The shadow content resolver serves these two bytes for the picked URI, so the activity
        // has content to copy.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{4, 5}));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
        // A third photo, removed before saving.
        chooseSource(a, 0);
        Intent again = shadowOf(a).getNextStartedActivityForResult().intent;
        // No bytes are written for this capture, yet photoFiles is still expected to grow to
        // three.
        shadowOf(a).receiveResult(again, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, a.photoFiles.size());
        String removed = a.photoFiles.get(2).getName();
        // Each photo row in photoContainer is a LinearLayout whose child at index 2 removes that
        // photo, dropping its entry from photoFiles.
        LinearLayout third = (LinearLayout) a.binding.photoContainer.getChildAt(2);
        third.getChildAt(2).performClick();
        assertEquals(2, a.photoFiles.size());

        a.binding.submitButton.performClick();
        // Submit saves and uploads asynchronously, so the test polls until the activity finishes;
        // the refused-save test shows that a failed save does not finish it.
        waitFor(a::isFinishing);
        assertEquals("Sanitation report saved.", ShadowToast.getTextOfLatestToast());

        // Reopening the same ID reads back what the server stored: the changed answers, today's
        // date as the inspection date, and just the two kept photos, none of whose URLs ends in
        // the removed file's name.
        SanitationActivity later = open(1002L);
        assertEquals("N", later.adapterItems.get(0).getSelectedValue());
        assertEquals("NA", later.adapterItems.get(3).getSelectedValue());
        assertEquals("Inspected by Ram Bahadur Thapa on " + java.time.LocalDate.now(), later.binding.inspectionText.getText().toString());
        assertEquals(2, later.remotePhotoUrls.size());
        for (String url : later.remotePhotoUrls) {
            assertFalse(url.endsWith(removed));
        }
        assertEquals(2, later.binding.photoContainer.getChildCount());
    }

    @Test
    public void aRefusedSaveShowsTheErrorAndKeepsTheScreen() {
        // 1003 has no answers yet: the stand-in refuses the unanswered questions.
        SanitationActivity a = open(1003L);
        a.binding.submitButton.performClick();
        // The button is disabled while the request runs and is enabled again when the refusal
        // arrives, so waiting for the re-enable is how the test knows the answer came back.
        assertFalse(a.binding.submitButton.isEnabled());
        waitFor(() -> a.binding.submitButton.isEnabled());
        // The dialog shows the server's own message, which names the SanitationId whose answer is
        // not one of its options.
        assertTrue(dialogMessage().contains("not an option of SanitationId 1"));
        // A refused save leaves the screen open, so the answers can still be changed.
        assertFalse(a.isFinishing());
    }

    @Test
    public void unknownIdShowsLoadFailedAndNoQuestionsMeansFillAllFields() {
        // The server knows no application 9999, so the load shows a fixed message and the list
        // stays empty.
        SanitationActivity a = open(9999L);
        assertEquals("Could not load the report", dialogMessage());
        assertEquals(0, a.adapterItems.size());
        // With zero questions the check fails on the device: a toast appears and the button is
        // never disabled, unlike the refused save above.
        a.binding.submitButton.performClick();
        assertEquals("Please answer all questions", ShadowToast.getTextOfLatestToast());
        assertTrue(a.binding.submitButton.isEnabled());
    }

    @Test
    public void aLoadThatFailsShowsItsMessage() {
        // Nothing listens on port 1: the request fails before any answer.
        ApiEnvironment.baseUrl = "http://127.0.0.1:1/";
        // apiService is cleared so the next request is not made through a service built for the
        // earlier base URL.
        ApiClient.getInstance().apiService = null;
        SanitationActivity a = start(1002L);
        waitFor(() -> a.binding.progressBar.getVisibility() == View.GONE);
        // Only some message is required, since the connection error text comes from the network
        // layer.
        assertTrue(dialogMessage().length() > 0);
        assertEquals(0, a.adapterItems.size());
    }

    @Test
    public void optionsStackWhenMoreThanTwoOrALabelIsLong() {
        SanitationActivity a = open(1002L);
        // In the seeded data, row 0's options fit side by side and row 1's stack.
        assertEquals(LinearLayout.HORIZONTAL, row(a, 0).optionsGroup.getOrientation());
        assertEquals(LinearLayout.VERTICAL, row(a, 1).optionsGroup.getOrientation());
        // The items are replaced in place and the adapter is notified, so the layout rule runs on
        // crafted options with no server call.
        a.adapterItems.clear();
        a.adapterItems.add(new SanitationResultItem(7, "Two short", Arrays.asList(new SanitationOption("Yes", "Y"), new SanitationOption(null, "N")), "N"));
        // Each of these rows has two options. "123456789012" has 12 characters and still counts as
        // short, so row 1 stays horizontal. "Not applicable" has 14, so row 2 stacks.
        a.adapterItems.add(new SanitationResultItem(8, "Twelve exactly", Arrays.asList(new SanitationOption("123456789012", "A"), new SanitationOption("No", "B")), null));
        a.adapterItems.add(new SanitationResultItem(9, "Long label", Arrays.asList(new SanitationOption("Not applicable", "NA"), new SanitationOption("Yes", "Y")), null));
        a.adapter.notifyDataSetChanged();
        RadioGroup shortOptions = row(a, 0).optionsGroup;
        assertEquals(LinearLayout.HORIZONTAL, shortOptions.getOrientation());
        // The label falls back to the value; the checked button is the selected value's.
        assertEquals("N", ((RadioButton) shortOptions.getChildAt(1)).getText().toString());
        assertTrue(((RadioButton) shortOptions.getChildAt(1)).isChecked());
        assertEquals(LinearLayout.HORIZONTAL, row(a, 1).optionsGroup.getOrientation());
        assertEquals(LinearLayout.VERTICAL, row(a, 2).optionsGroup.getOrientation());
    }

    @Test
    public void inspectionLineIsGoneOnlyWhenNameAndDateAreBothMissing() {
        SanitationActivity a = open(1002L);
        // Each load replaces the header. A null name together with this date string counts as both
        // missing, so the line is hidden.
        load(a, null, "0001-01-01T00:00:00");
        assertEquals(View.GONE, a.binding.inspectionText.getVisibility());
        // Blank strings count as missing too.
        load(a, " ", " ");
        assertEquals(View.GONE, a.binding.inspectionText.getVisibility());
        // With one part present the line is shown, and the missing part prints as a dash.
        load(a, "Ram", null);
        assertEquals(View.VISIBLE, a.binding.inspectionText.getVisibility());
        assertEquals("Inspected by Ram on -", a.binding.inspectionText.getText().toString());
        load(a, null, "2024-01-02");
        assertEquals(View.VISIBLE, a.binding.inspectionText.getVisibility());
        assertEquals("Inspected by - on 2024-01-02", a.binding.inspectionText.getText().toString());
        // No info rows with a label: the card is hidden.
        assertEquals(View.GONE, a.binding.infoCard.getVisibility());
    }

    /**
     * Builds a report with no questions and a detail carrying the given inspector name and date.
     * It then passes that report, as a successful Retrofit response, straight to the load handler.
     * The assertions right after each call show the views are updated by the time it returns.
     */
    private static void load(SanitationActivity a, String by, String on) {
        SanitationReportResponse report = new SanitationReportResponse(Collections.emptyList(), null,
                new SanitationApplicationDetail(1, "A", "B", by, on), null);
        new SanitationLoadHandler(a, 1).invoke(Response.success(report));
    }

    /** Opens the report through the sanitation item of the application detail screen's menu. */
    private SanitationActivity openFromDetail(long id) {
        Intent intent = new Intent(app, AppDetailActivity.class).putExtra("ID", id);
        AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
        // A RoboMenuItem holding just the item ID is enough to drive the menu handler.
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_sanitation));
        // The intent the menu item started is opened and waited on like any other.
        return open(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Builds and sets up the activity without waiting, so its load may still be running on return.
     */
    private SanitationActivity start(long id) {
        return start(new Intent(app, SanitationActivity.class).putExtra("ID", id));
    }

    private SanitationActivity start(Intent intent) {
        return Robolectric.buildActivity(SanitationActivity.class, intent).setup().get();
    }

    private SanitationActivity open(long id) {
        return open(new Intent(app, SanitationActivity.class).putExtra("ID", id));
    }

    private SanitationActivity open(Intent intent) {
        SanitationActivity a = start(intent);
        // A hidden progress bar marks the end of the load, whether it succeeded or failed.
        waitFor(() -> a.binding.progressBar.getVisibility() == View.GONE);
        return a;
    }

    private static ResultRowBinding row(SanitationActivity a, int position) {
        // Casts the holder at the position to the adapter's view holder to reach the row binding.
        return ((SanitationResultAdapter.ResultViewHolder) holderAt(a.binding.resultList, position)).binding;
    }

    private static String checkedTag(RadioGroup group) {
        // With nothing checked, getCheckedRadioButtonId returns -1, findViewById finds no view,
        // and null is returned.
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        return checked == null ? null : (String) checked.getTag();
    }

    private static void tap(RadioGroup group, String value) {
        // An unknown value makes findViewWithTag return null, so this click would throw a
        // NullPointerException.
        group.findViewWithTag(value).performClick();
    }

    /** Taps the photo control and picks item (0 camera, 1 gallery) of its chooser. */
    private static void chooseSource(SanitationActivity a, int item) {
        a.binding.addPhotoButton.performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = chooser.getListView();
        // The item's view from the list adapter is passed with its position, so the dialog's click
        // listener gets that position.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Assumes the latest dialog has the platform message view; a dialog without one would
        // throw here.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
