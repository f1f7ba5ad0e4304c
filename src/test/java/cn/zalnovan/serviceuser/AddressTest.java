/*
 * Drives the app's address screens end to end under Robolectric against the stub backend that
 * AppTest starts and reseeds. One test starts at Home's location label, goes through the place and
 * city pickers, and passes each picker's result intent back to its caller by hand. It then saves a
 * new address with that place. The other test empties the user's addresses and covers adding with
 * validation, making an address the default, editing, deleting and picking from the order screen,
 * checking both the screens and the server's address list. Private helpers find views by text,
 * wait for RecyclerView rows, build place results, and fill and save the address form.
 */
package cn.zalnovan.serviceuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.ui.AddAddressActivity;
import cn.zalnovan.serviceuser.ui.ChoiceAddressActivity;
import cn.zalnovan.serviceuser.ui.ChoiceCityActivity;
import cn.zalnovan.serviceuser.ui.ManageAddressActivity;
import cn.zalnovan.serviceuser.ui.PlaceOrderActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Addresses;
import stub.server.Db;

/** Picking a place for Home and for a new address; managing and picking addresses. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddressTest extends AppTest {

    /** The first view under root showing exactly this text, or null. */
    private static TextView find(View root, String text) {
        // Depth-first search: a TextView matches only on its whole text, and children are tried in
        // index order, so the first match in tree order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View row(Activity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // A holder exists only after layout has bound that position, so the main looper is run
        // until it appears; reading it at once could give null.
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity activity) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        // A list with no adapter yet counts as zero rows, so waits such as rows(...) == 2 keep
        // polling instead of throwing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The result ChoiceAddressActivity hands back for a place. */
    private static Intent place(String province, String city, String area, String address) {
        return new Intent().putExtra("province", province).putExtra("city", city)
                .putExtra("area", area).putExtra("address", address);
    }

    /** Fills the address screen as a user does, the region coming from the place picker. */
    private static void fill(AddAddressActivity activity, String name, String phone, Intent place, String house) {
        type(activity, R.id.et_name, name);
        type(activity, R.id.et_phone, phone);
        // The picker is not run here: the test checks which screen was requested and replies
        // RESULT_OK to that same request with place, which is how the form gets its region.
        click(activity, R.id.ll_address);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChoiceAddressActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, place);
        type(activity, R.id.et_detail_address, house);
    }

    private static void save(AddAddressActivity activity) {
        // Clears earlier toasts so that the toast awaited below can only come from this click.
        ShadowToast.reset();
        click(activity, R.id.tv_save);
        waitForToast("保存成功");
        // A successful save closes the form; the server is read only after this holds.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPlaceOfTheChosenCityReachesHomeAndANewAddress() {
        // The stored token makes the server attribute the saved address to this seeded user.
        Db.User user = loginAs("13800000002");
        MainActivity main = start(MainActivity.class);
        TextView shown = main.findViewById(R.id.tv_address);
        // Home must show its located place first, so the final assertion proves that the pick
        // replaced it.
        waitFor("location fix", () -> text(main, R.id.tv_address).equals("科技园地铁站"));
        click(shown);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChoiceAddressActivity.class.getName(), pick.intent.getComponent().getClassName());

        // Built from the very intent Home started, so the chooser sees the extras Home sent.
        ChoiceAddressActivity chooser = start(ChoiceAddressActivity.class, pick.intent);
        click(chooser, R.id.tv_city);
        ShadowActivity.IntentForResult cityPick = shadowOf(chooser).getNextStartedActivityForResult();
        ChoiceCityActivity cities = start(ChoiceCityActivity.class, cityPick.intent);
        View cityList = cities.findViewById(R.id.indexableLayout);
        // The city list fills in asynchronously, so the row is looked up by its text once it is
        // present.
        waitFor("cities", () -> find(cityList, "广州市") != null);
        click(find(cityList, "广州市"));
        assertTrue(cities.isFinishing());
        // Results are not routed between activities here, so the city screen's result intent is
        // delivered to the chooser against its own request.
        shadowOf(chooser).receiveResult(cityPick.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("广州市", text(chooser, R.id.tv_city));

        type(chooser, R.id.et_search, "步行街");
        // Typing alone starts the query, with no search button pressed; two matches are expected
        // in the chosen city.
        waitFor("places", () -> rows(chooser) == 2);
        assertEquals("北京路步行街", ((TextView) row(chooser, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("上下九步行街", ((TextView) row(chooser, 1).findViewById(R.id.tv_title)).getText().toString());
        click(row(chooser, 0).findViewById(R.id.ll_bg));
        assertTrue(chooser.isFinishing());
        Intent picked = shadowOf(chooser).getResultIntent();
        // Home receives the chooser's own result intent, which is later given to the address form
        // as well, so both screens see identical data.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals("北京路步行街", text(main, R.id.tv_address));

        AddAddressActivity add = start(AddAddressActivity.class);
        fill(add, "李四", "13800000002", picked, "8号");
        // The region line joins province, city, area and place with no separators.
        assertEquals("广东省广州市越秀区北京路步行街", text(add, R.id.tv_sheng));
        save(add);
        Addresses.Address saved = server.addresses.mine(user).get(0);
        assertEquals("广东省|广州市|越秀区|北京路步行街|8号",
                String.join("|", saved.province, saved.city, saved.county, saved.address, saved.house_num));
    }

    @Test
    public void addressesAreAddedMadeDefaultEditedDeletedAndPicked() {
        Db.User user = loginAs("13800000002");
        // Removes this user's seeded addresses straight from the stub's list, so the manage screen
        // opens empty.
        server.addresses.addresses.removeAll(server.addresses.mine(user));
        // The controller is kept so the list can be paused and resumed after saves made on other
        // screens.
        ActivityController<ManageAddressActivity> manage = fromMeTab(R.id.ll_address, ManageAddressActivity.class);
        ManageAddressActivity list = manage.get();
        waitFor("empty list", () -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        click(list, R.id.tv_add_one);
        AddAddressActivity first = start(AddAddressActivity.class, nextStarted(list));
        // A seven-digit phone is rejected with a toast, and nothing reaches the server.
        fill(first, "王五", "1380000", place("上海市", "上海市", "黄浦区", "人民广场"), "1号");
        click(first, R.id.tv_save);
        waitForToast("请输入正确的手机号码");
        assertTrue(server.addresses.mine(user).isEmpty());
        // Only the phone is corrected; the name, region and house number stay as filled.
        type(first, R.id.et_phone, "13900000001");
        save(first);
        // A bare intent with no addressId extra is used, unlike the edit intent further down.
        AddAddressActivity second = start(AddAddressActivity.class, new Intent(context(), AddAddressActivity.class));
        fill(second, "赵六", "13900000002", place("北京市", "北京市", "朝阳区", "国贸商城"), "2号");
        save(second);

        // The test relies on resume to reload the list, since both saves happened on other
        // screens.
        manage.pause().resume();
        waitFor("two rows", () -> rows(list) == 2);
        // The later-saved address sits at row 0 here and at index 0 in the server list, so rows
        // and mine line up by index.
        assertEquals("赵六", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        click(row(list, 0).findViewById(R.id.ll_check));
        waitFor("default", () -> "默认地址".equals(((TextView) row(list, 0).findViewById(R.id.tv_default)).getText().toString()));
        List<Addresses.Address> mine = server.addresses.mine(user);
        // Later checks reuse this list, so they rely on the stub updating these same address
        // objects in place.
        assertEquals(1, mine.get(0).is_default);
        assertEquals(0, mine.get(1).is_default);
        PlaceOrderActivity order = start(PlaceOrderActivity.class);
        // The phone line is the name, two spaces, then the number.
        waitFor("default on the order screen", () -> text(order, R.id.tv_phone).equals("赵六  13900000002"));
        assertEquals("北京市北京市朝阳区国贸商城2号", text(order, R.id.tv_address));

        click(row(list, 1).findViewById(R.id.tv_edit));
        Intent edit = nextStarted(list);
        // The edit intent carries the row's server ID as an int extra; -1 marks it as absent.
        assertEquals(mine.get(1).ID, edit.getIntExtra("addressId", -1));
        AddAddressActivity editing = start(AddAddressActivity.class, edit);
        waitFor("address loaded", () -> text(editing, R.id.et_name).equals("王五"));
        assertEquals("上海市上海市黄浦区人民广场", text(editing, R.id.tv_sheng));
        type(editing, R.id.et_detail_address, "9号");
        save(editing);
        assertEquals("9号", mine.get(1).house_num);
        // Saving an edit leaves the default flag as it was.
        assertEquals(0, mine.get(1).is_default);

        manage.pause().resume();
        waitFor("edited row", () -> ((TextView) row(list, 1).findViewById(R.id.tv_address)).getText().toString()
                .equals("上海市上海市黄浦区人民广场9号"));
        click(row(list, 1).findViewById(R.id.tv_delete));
        // Deleting first asks for confirmation; nothing is removed until the sure button is
        // clicked.
        assertEquals("确定要删除地址吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        waitFor("deleted", () -> server.addresses.mine(user).size() == 1 && rows(list) == 1);

        // The order screen opened earlier is still live and asks the manage screen for a pick.
        click(order, R.id.ll_address);
        ShadowActivity.IntentForResult ask = shadowOf(order).getNextStartedActivityForResult();
        // Any value other than 1, including a missing extra that reads as 0, fails here.
        assertEquals(1, ask.intent.getIntExtra("index", 0));
        ManageAddressActivity picker = start(ManageAddressActivity.class, ask.intent);
        // After the deletion only the default address is left, at row 0; in pick mode the tap
        // finishes the screen with its ID.
        click(row(picker, 0).findViewById(R.id.ll_item));
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // The ID comes back as a String extra, so it is compared via String.valueOf.
        assertEquals(String.valueOf(mine.get(0).ID), result.getStringExtra("id"));
        shadowOf(order).receiveResult(ask.intent, Activity.RESULT_OK, result);
        assertEquals("北京市北京市朝阳区国贸商城2号", text(order, R.id.tv_address));
        assertEquals("赵六  13900000002", text(order, R.id.tv_phone));
    }
}
