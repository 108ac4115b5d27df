/*
 * Checks the category screen that Home's btnAIAvt opens. Each test gets Home from HomeTest.home(),
 * clicks the button, launches the intent Home started as a CategoryActivity, and then reads its
 * two RecyclerViews: rvCategories holds the tabs and rvCartoonStyle the style grid. Tapping a grid
 * item must start LibraryActivity carrying that item's CartoonAI and feature "aiavatar", and
 * choosing a tab must narrow the grid.
 */
package aistudio.aiphotoenhance.aiheadshot.home;

import static aistudio.aiphotoenhance.aiheadshot.TestSupport.nextStarted;
import static aistudio.aiphotoenhance.aiheadshot.TestSupport.run;
import static aistudio.aiphotoenhance.aiheadshot.home.HomeTest.assertStarted;
import static aistudio.aiphotoenhance.aiheadshot.start.FirstOpenTest.click;
import static aistudio.aiphotoenhance.aiheadshot.start.FirstOpenTest.launch;
import static org.junit.Assert.assertEquals;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.TestSupport;
import aistudio.aiphotoenhance.aiheadshot.model.CategoriesAI;
import aistudio.aiphotoenhance.aiheadshot.start.FirstOpenTest;
import aistudio.aiphotoenhance.aiheadshot.ui.category.CategoryActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.home.HomeActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.library.LibraryActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The category screen Home opens: tabs over the categories, a grid of their styles, a tap opens the picker. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
    }

    @Test
    public void tabsFilterTheGridAndATapOpensTheLibraryWithThatStyle() throws Exception {
        HomeActivity home = HomeTest.home();
        home.getBinding().btnAIAvt.performClick();
        CategoryActivity category = launch(nextStarted(home, 1000));
        RecyclerView tabs = category.findViewById(R.id.rvCategories);
        RecyclerView grid = category.findViewById(R.id.rvCartoonStyle);
        // Before any tab is chosen, both tabs and both styles are present, and grid position 1 is
        // the "studio" style.
        assertEquals(2, tabs.getAdapter().getItemCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        click(grid, 1);
        assertStarted(category, LibraryActivity.class, "studio", "aiavatar");

        // The click goes to the tvCategoryName view inside tab 1's holder rather than to the item
        // view; after run(200) the grid drops from two entries to one, the "street" style.
        tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvCategoryName).performClick();
        run(200);
        assertEquals(1, grid.getAdapter().getItemCount());
        click(grid, 0);
        assertStarted(category, LibraryActivity.class, "street", "aiavatar");
    }

    /** Only the tab of the chosen category is marked, not one whose category merely contains it. */
    @Test
    public void oneTabIsMarked() throws Exception {
        HomeActivity home = HomeTest.home();
        // This is added after home() and before the button click, so the category screen sees
        // three tabs. Home passes "business" as the categories extra (checked in HomeTest), and
        // the added key "business_formal" contains that string, which is what the position 2 check
        // guards.
        Constants.CATEGORIES.add(new Gson().fromJson("{\"name\":\"Business formal\",\"category\":\"business_formal\"}", CategoriesAI.class));
        home.getBinding().btnAIAvt.performClick();
        RecyclerView tabs = launch(nextStarted(home, 1000)).findViewById(R.id.rvCategories);
        run(200);
        assertEquals(View.VISIBLE, tabs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewSelect).getVisibility());
        assertEquals(View.GONE, tabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.viewSelect).getVisibility());
    }
}
