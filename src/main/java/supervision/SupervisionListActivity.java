/*
 * Shows supervisions as plain text rows in a ListView built in code as the whole content; showList
 * fills it.
 */
package supervision;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists supervisions (TaskHandler kind 13 hands it the list).
 */
public class SupervisionListActivity extends AppCompatActivity {
    public ListView listView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.listView = new ListView(this);
        setContentView(this.listView);
    }

    /**
     * Call after onCreate, once listView is set; each row shows its item's toString, and the list
     * is copied into the adapter.
     */
    public void showList(List<?> list) {
        this.listView.setAdapter(new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_1, new ArrayList<Object>(list)));
    }
}
