package ir.zenrotra.arbaeen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsThePassagesInCards() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);

        assertEquals(30, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("الفقرة ١", ((TextView) first.findViewById(R.id.itm_arabi)).getText().toString());
        TextView farsi = (TextView) first.findViewById(R.id.itm_farsi);
        assertEquals("بند ۱", farsi.getText().toString());
        assertTrue(farsi.isShown());
    }
}
