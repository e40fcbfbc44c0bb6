/*
 * Hosts fragments in GeneralFragmentContainerActivity through its own start method, whose intent
 * is captured and then built under Robolectric. The question fragments get beans parsed by Gson
 * from lenient JSON. The tests tap rows, idle the main looper, and compare the visible texts and
 * the answers saved in the ORM database. The upload grid is driven through a faked picker result,
 * and a small subclass of the list base fragment pages members from the server.
 */
package cn.lorrilia.aijia.fragment;

import static cn.lorrilia.aijia.AppTestSupport.texts;
import static cn.lorrilia.aijia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;
import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.base.GeneralFragmentContainerActivity;
import cn.lorrilia.aijia.model.CaseQuestionBean;
import cn.lorrilia.aijia.model.ChoiceQuestionBean;
import cn.lorrilia.aijia.model.ChooseAnswerBean;
import cn.lorrilia.aijia.model.UploadImageBean;
import cn.lorrilia.aijia.model.VideoQuestionBean;
import cn.lorrilia.aijia.utils.DataBaseManager;
import cn.lorrilia.baselibrary.utils.BaseDataBaseManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** X1: each component that no screen starts, hosted the way GeneralFragmentContainerActivity hosts fragments. */
@RunWith(RobolectricTestRunner.class)
public class UnusedComponentsTest {
    private static final Gson GSON = new Gson();
    /**
     * Gson reads the unquoted keys and single quotes. Option B (isTrue 1) is the right one, and
     * both options carry questionCode Q1, which the saved answer is checked against.
     */
    private static final String QUESTION = "{content:'收银台几点开门?',alphaCode:'',list:["
            + "{questionCode:'Q1',alphaCode:'A',answer:'九点',isTrue:0},{questionCode:'Q1',alphaCode:'B',answer:'十点',isTrue:1}]}";
    /**
     * The tests only read this URL back from the player's data source.
     */
    private static final String VIDEO = "{videoName:'开店流程',videoUrl:'file:///sdcard/train.mp4',describe:'看完视频回答问题'}";
    /**
     * This is set by each host call; pick needs it to read the picker request and to deliver the
     * result.
     */
    private GeneralFragmentContainerActivity host;

    /** Before the first App.onCreate of this JVM reads Global.BASE_URL. */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        // The call is repeated for each test: server() keeps the same server while the calling
        // class is this one, and it rebuilds the network client that App.onCreate may have built
        // on an earlier address.
        AppTestSupport.server();
        // This ends the screens of earlier tests and drops their event subscriptions and cached
        // singletons, so they cannot react to this test's taps or answers.
        AppTestSupport.resetApp();
    }

    /** Opens the fragment through GeneralFragmentContainerActivity.start, as its callers do. */
    private Fragment host(Class<? extends Fragment> fragment, Bundle data) {
        // A one-element array lets the anonymous wrapper hand the intent out of the callback.
        Intent[] sent = new Intent[1];
        // The wrapper records the intent instead of starting it, so Robolectric can build the
        // activity from exactly what start put into the intent.
        GeneralFragmentContainerActivity.start(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        }, fragment, "培训", data);
        host = AppTestSupport.start(GeneralFragmentContainerActivity.class, sent[0]);
        // The fragment is looked up by its container id, so each test gets the instance the host
        // created from the class it passed.
        return host.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static <T> T bean(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /**
     * The row index counts laid-out child views, not adapter positions; the idle lets the click's
     * handlers run before the next check.
     */
    private static void tap(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chooseQuestionMarksTheRightAnswerAndStoresIt() {
        // newInstance serves only to build the arguments bundle, since the host creates its own
        // instance. The 1 becomes the "1、" prefix, and T1 is the train code saved with the answer.
        Fragment f = host(ChooseQuestionFragment.class, ChooseQuestionFragment.newInstance(bean(QUESTION, ChoiceQuestionBean.class), 1, "T1").getArguments());
        RecyclerView list = f.getView().findViewById(R.id.choice_recyclerView);
        assertEquals(List.of("1、收银台几点开门?", "A", "九点", "B", "十点"), texts(f.getView()));
        tap(list, 1);
        tap(list, 0); // answered: further taps change nothing
        assertEquals(List.of("1、收银台几点开门?", "A", "九点", "十点"), texts(f.getView())); // B shows the tick
        // queryTrueNum holds one row for the correct choice B.
        assertEquals(1, DataBaseManager.queryTrueNum().size());
        List<ChooseAnswerBean> saved = BaseDataBaseManager.getInstance().getOrmDataBase().query(ChooseAnswerBean.class);
        assertEquals(1, saved.size());
        // Trace: train T1, question Q1 from the option, and letter B from the first tap, row 1.
        assertEquals("T1/Q1/B", saved.get(0).getTrainCode() + "/" + saved.get(0).getQuestionCode() + "/" + saved.get(0).getAlphaCode());
    }

    @Test
    public void aWrongChoiceShowsBothMarksAndCountsNothing() {
        // No train code is given here; the saved row still records letter A.
        Fragment f = host(ChooseQuestionFragment.class, ChooseQuestionFragment.newInstance(bean(QUESTION, ChoiceQuestionBean.class), 1).getArguments());
        tap(f.getView().findViewById(R.id.choice_recyclerView), 0);
        // The letters A and B are no longer listed as texts once the marks replace them, so only
        // the question and the two answers remain.
        assertEquals(List.of("1、收银台几点开门?", "九点", "十点"), texts(f.getView()));
        assertEquals(0, DataBaseManager.queryTrueNum().size());
        assertEquals("A", BaseDataBaseManager.getInstance().getOrmDataBase().query(ChooseAnswerBean.class).get(0).getAlphaCode());
    }

    @Test
    public void choiceQuestionSwitchesBetweenChoiceCaseAndVideo() {
        // Number 2 shows as the "2、" prefix.
        ChoiceQuestionFragment f = (ChoiceQuestionFragment) host(ChoiceQuestionFragment.class, ChoiceQuestionFragment.newInstance(bean(QUESTION, ChoiceQuestionBean.class), 2).getArguments());
        View v = f.getView();
        tap(v.findViewById(R.id.choice_recyclerView), 0);
        assertEquals(List.of("2、收银台几点开门?", "九点", "十点"), texts(v.findViewById(R.id.ll_choice_question)));
        // The same view switches to the case layout; the JSON carries one case image.
        f.refreshQuestion(bean("{caseName:'案例一',caseContent:'顾客要求退款',questionCaseImageList:[{picUrl:'file:///a.png'}]}", CaseQuestionBean.class), 3);
        // The idle lets posted layout work run before the visibility, texts and adapter count are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, v.findViewById(R.id.ll_choice_question).getVisibility());
        assertEquals(List.of("案例一", "顾客要求退款"), texts(v.findViewById(R.id.ns_case_question)));
        assertEquals(1, ((RecyclerView) v.findViewById(R.id.image_recyclerView)).getAdapter().getItemCount());
        // No idle follows, so the checks below see what refreshQuestion set directly.
        f.refreshQuestion(bean(VIDEO, VideoQuestionBean.class), 4);
        assertEquals(View.VISIBLE, v.findViewById(R.id.cv_video_question).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ns_case_question).getVisibility());
        assertEquals("file:///sdcard/train.mp4", ((JzvdStd) v.findViewById(R.id.detail_player)).jzDataSource.getCurrentUrl());
    }

    @Test
    public void videoQuestionShowsItsTextAndVideo() {
        Fragment f = host(VideoQuestionFragment.class, VideoQuestionFragment.newInstance(bean(VIDEO, VideoQuestionBean.class)).getArguments());
        JzvdStd player = f.getView().findViewById(R.id.detail_player);
        // tv_content shows the bean's describe field, and the player title shows videoName.
        assertEquals("看完视频回答问题", ((android.widget.TextView) f.getView().findViewById(R.id.tv_content)).getText().toString());
        assertEquals("开店流程", player.titleTextView.getText().toString());
        assertEquals("file:///sdcard/train.mp4", player.jzDataSource.getCurrentUrl());
    }

    /** Taps the cell, answers the picker with a new picture and waits for the grid to show cells. */
    private void pick(RecyclerView grid, int cell, String cells) throws Exception {
        // Tapping an add cell starts the picker for a result.
        tap(grid, cell);
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // A 40 by 30 PNG in the host's cache, named by cell so that each picture is a separate
        // file.
        File picture = new File(host.getCacheDir(), "p" + cell + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This delivers the file URI as if the picker had returned OK.
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // waitFor idles the looper between checks until the adapter data and the number of
        // laid-out cells both match.
        waitFor(() -> types(grid).equals(cells) && grid.getChildCount() == cells.length());
    }

    /**
     * Encodes the grid as one character per cell: "+" for type 0, the add cell; "P" for a picture
     * whose file exists; "?" for one whose file is missing. For example, one picture followed by
     * the add cell gives "P+".
     */
    private static String types(RecyclerView grid) {
        StringBuilder out = new StringBuilder();
        for (Object cell : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            UploadImageBean b = (UploadImageBean) cell;
            out.append(b.getType() == 0 ? "+" : b.getFile().exists() ? "P" : "?");
        }
        return out.toString();
    }

    @Test
    public void uploadGridAddsShowsAndRemovesPictures() throws Exception {
        // With these arguments the grid holds at most two pictures, as the "PP" step below shows.
        Fragment f = host(UploadImageFragment.class, UploadImageFragment.newInstance(3, 2, true).getArguments());
        RecyclerView grid = f.getView().findViewById(R.id.recycler_view);
        assertEquals("+", types(grid));
        pick(grid, 0, "P+");
        pick(grid, 1, "PP"); // the second picture fills the grid: no add cell is left
        View first = grid.getChildAt(0);
        // A long press shows the delete button on that cell.
        first.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cell is looked up again after the idle, because the rows may have been rebound.
        View delete = grid.getChildAt(0).findViewById(R.id.iv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Removing one of the two pictures brings the add cell back.
        assertEquals("P+", types(grid));
    }

    public static class Member {
        String userName;
    }

    public static class MemberPage {
        List<Member> list;
        /**
         * getPage returns this value as the number of pages the base fragment loads against.
         */
        int totalPage;
    }

    /** The smallest list on BaseRecyclerListTwoFragment: the store's members, two a page. */
    public static class MemberListFragment extends BaseRecyclerListTwoFragment<Member, MemberPage> {
        @Override
        protected void getBundle(Bundle bundle) {
            // These tell the base fragment which types to read the answer into and which server
            // call to make.
            mClass = Member.class;
            mPageClass = MemberPage.class;
            mInterfaceName = "queryMerchantMemberList";
        }

        @Override
        protected List<Member> getData(MemberPage page) {
            return page.list;
        }

        @Override
        protected int getPage(MemberPage page) {
            return page.totalPage;
        }

        @Override
        protected int initItemLayout() {
            // Android's one-line row layout, whose text1 view initHolder fills.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initParams() {
            mParams.put("merchantCode", "M001");
            // These are sent with each page request; with pageSize 2, the three names asserted
            // below span more than one page.
            mParams.put("pageSize", "2");
        }

        @Override
        protected void initHolder(BaseViewHolder holder, Member data) {
            holder.setText(android.R.id.text1, data.userName);
        }
    }

    @Test
    public void listFragmentLoadsPagesFromTheServer() {
        Fragment f = host(MemberListFragment.class, null);
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        // The footer text appears only after the last page has loaded, so waiting for it waits for
        // every page.
        waitFor(() -> texts(list).contains("没有更多数据了"));
        // The names come in the server's order, page by page, with the footer last.
        assertEquals(List.of("李娜", "王强", "赵敏", "没有更多数据了"), texts(list));
    }
}
