/*
 * Robolectric tests of table management against the stub server: adding, editing, moving and
 * deleting a table, and adding, renaming and deleting table areas. Child forms are opened from a
 * parent screen, saved through save(), and their result handed back with MineTest.returnResult so
 * the parent reloads. Each step is checked both on screen and in the server's table and tableArea
 * rows. Rows the tests create are removed by name in finally blocks so a failed run leaves them
 * out of the shared db.
 */
package cn.lorrilia.aijia.newui.mine;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.find;
import static cn.lorrilia.aijia.AppTestSupport.waitFor;
import static cn.lorrilia.aijia.newui.mine.MineTest.returnResult;
import static cn.lorrilia.aijia.newui.mine.MineTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.mine.store_manage.table.IAddTableActivity;
import cn.lorrilia.aijia.newui.mine.store_manage.table.IAddTableCategoryActivity;
import cn.lorrilia.aijia.newui.mine.store_manage.table.IEditTableCategoryActivity;
import cn.lorrilia.aijia.newui.mine.store_manage.table.ITableManageActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** C4: table areas and tables from the "桌台管理" menu, each change stored by the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class TableTest {
    /**
     * Reassigned in setUp so tests can read and clean up the table and tableArea rows.
     */
    private StubServer server;

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    private static void confirm(String button) {
        // Taps the element with this text in the most recently shown dialog.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button));
    }

    /** Saves the child form and hands its result back to the screen that opened it. */
    private static void save(Activity parent, Activity child, int saveId) {
        click(child.findViewById(saveId));
        // Waits for the child to finish before its result is passed on, so the parent reloads only
        // after the save request ended.
        waitFor(child::isFinishing);
        returnResult(parent, child);
    }

    @Test
    public void tablesAreAddedMovedBetweenAreasAndDeleted() {
        try {
            ITableManageActivity tables = MineTest.open("桌台管理", ITableManageActivity.class);
            // The seeded 大厅1号 table for 6 people shows that the first area's tables have loaded.
            waitFor(() -> shows(tables, "大厅1号") && shows(tables, "可容纳：6人"));

            click(tables.findViewById(R.id.iv_add_table));
            IAddTableActivity add = AppTestSupport.next(tables, IAddTableActivity.class);
            assertEquals("大厅", ((TextView) add.findViewById(R.id.tv_goods_category)).getText().toString());
            // A new table form preselects the first area and comes with a 6-character table code
            // already filled in.
            assertEquals(6, ((TextView) add.findViewById(R.id.et_table_code)).length());
            ((TextView) add.findViewById(R.id.et_table_name)).setText("露天9号");
            ((TextView) add.findViewById(R.id.et_people_num)).setText("8");
            save(tables, add, R.id.ll_save);
            waitFor(() -> shows(tables, "露天9号") && shows(tables, "可容纳：8人"));

            click(find(tables.getWindow().getDecorView(), "露天9号"));
            IAddTableActivity edit = AppTestSupport.next(tables, IAddTableActivity.class);
            assertEquals("8", ((TextView) edit.findViewById(R.id.et_people_num)).getText().toString());
            // The area list may still be loading when the picker first opens; each try taps the
            // picker, checks for 包间 and dismisses the dialog to retry if it is missing.
            waitFor(() -> {
                click(edit.findViewById(R.id.tv_goods_category));
                boolean loaded = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "包间") != null;
                if (!loaded) {
                    ShadowDialog.getLatestDialog().dismiss();
                }
                return loaded;
            });
            confirm("包间");
            save(tables, edit, R.id.ll_save);
            // Moving the table to 包间 drops it from the 大厅 list and sets its server area code to
            // A02.
            waitFor(() -> !shows(tables, "露天9号"));
            assertEquals("A02", server.db().one("table", "tableName", "露天9号").get("tableAreaCode").getAsString());
            click(find(tables.getWindow().getDecorView(), "包间"));
            waitFor(() -> shows(tables, "露天9号"));

            View row = find(tables.getWindow().getDecorView(), "露天9号");
            // The name's text view is not the long-click target, so the walk climbs parents until
            // it reaches a view that is.
            while (!row.isLongClickable()) {
                row = (View) row.getParent();
            }
            row.performLongClick();
            confirm("确认删除");
            waitFor(() -> !shows(tables, "露天9号"));
            assertNull(server.db().one("table", "tableName", "露天9号"));
        } finally {
            // Removes the added table even if the test failed before the delete step.
            server.db().table("table").removeIf(t -> "露天9号".equals(t.get("tableName").getAsString()));
        }
    }

    @Test
    public void areasAreAddedRenamedAndDeletedAndTheTableScreenReloads() {
        try {
            ITableManageActivity tables = MineTest.open("桌台管理", ITableManageActivity.class);
            waitFor(() -> shows(tables, "包间"));
            click(tables.findViewById(R.id.ll_add_new_category));
            IEditTableCategoryActivity areas = AppTestSupport.next(tables, IEditTableCategoryActivity.class);
            waitFor(() -> shows(areas, "大厅") && shows(areas, "包间"));

            click(find(areas.getWindow().getDecorView(), "新增区域"));
            IAddTableCategoryActivity add = AppTestSupport.next(areas, IAddTableCategoryActivity.class);
            ((TextView) add.findViewById(R.id.et_category_name)).setText("露台");
            ((TextView) add.findViewById(R.id.et_category_serial_num)).setText("3");
            save(areas, add, R.id.btn_save_category);
            waitFor(() -> shows(areas, "露台"));

            // The edit and delete icons sit beside the area name under the same parent, so they
            // are found from the name's parent.
            click(((View) find(areas.getWindow().getDecorView(), "露台").getParent()).findViewById(R.id.iv_edit));
            IAddTableCategoryActivity edit = AppTestSupport.next(areas, IAddTableCategoryActivity.class);
            assertEquals("露台", ((TextView) edit.findViewById(R.id.et_category_name)).getText().toString());
            ((TextView) edit.findViewById(R.id.et_category_name)).setText("露台区");
            ((TextView) edit.findViewById(R.id.et_category_serial_num)).setText("3");
            save(areas, edit, R.id.btn_save_category);
            waitFor(() -> shows(areas, "露台区"));
            assertFalse(shows(areas, "露台"));

            // Deleting 大厅 is refused because tables still belong to it, and the area stays on the
            // list.
            click(((View) find(areas.getWindow().getDecorView(), "大厅").getParent()).findViewById(R.id.iv_delete));
            confirm("确认删除");
            waitFor(() -> "该区域下还有桌台，不能删除".equals(MineTest.toast()));
            assertTrue(shows(areas, "大厅"));
            click(((View) find(areas.getWindow().getDecorView(), "露台区").getParent()).findViewById(R.id.iv_delete));
            // The delete confirmation quotes the area name, showing it targets the tapped row.
            assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除 \"露台区\"?") != null);
            confirm("确认删除");
            waitFor(() -> !shows(areas, "露台区"));
            assertNull(server.db().one("tableArea", "tableAreaName", "露台区"));

            // An area added straight on the server, not through the UI, proves the table screen
            // reloads its areas when the area screen returns.
            server.db().add("tableArea", stubs.server.J.obj("merchantCode", "M001", "tableAreaCode", "A09", "tableAreaName", "花园", "seq", 9));
            areas.onBackPressed();
            returnResult(tables, areas);
            waitFor(() -> shows(tables, "花园"));
        } finally {
            // The pattern covers 露台 and the renamed 露台区, in case the test stopped before renaming
            // or deleting, plus 花园.
            server.db().table("tableArea").removeIf(a -> a.get("tableAreaName").getAsString().matches("露台.*|花园"));
        }
    }
}
