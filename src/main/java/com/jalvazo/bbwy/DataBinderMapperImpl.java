/*
 * Lets the data binding library turn layout resource ids and root view tags into this module's
 * binding classes. getDataBinder maps an R.layout id to a local constant 1 to 20 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then requires the root view's tag to be "layout/<name>_0" before it
 * builds the matching binding. getLayoutId goes the other way, from tag to R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString names BR ids through InnerBrLookup. Both layout
 * tables must list the same twenty layouts with the same tag strings, or one direction would
 * accept a layout the other rejects. collectDependencies adds the library's base adapters mapper
 * so that its ids resolve as well.
 */
package com.jalvazo.bbwy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvazo.bbwy.databinding.ActivityLauncherBindingImpl;
import com.jalvazo.bbwy.databinding.ActivityWithdrawRecordBindingImpl;
import com.jalvazo.bbwy.databinding.ActivityWithdrawStateBindingImpl;
import com.jalvazo.bbwy.databinding.DialogPermissionBindingImpl;
import com.jalvazo.bbwy.databinding.FragmentFastEarnBindingImpl;
import com.jalvazo.bbwy.databinding.FragmentFlContainerBindingImpl;
import com.jalvazo.bbwy.databinding.FragmentHallBindingImpl;
import com.jalvazo.bbwy.databinding.FragmentHallListBindingImpl;
import com.jalvazo.bbwy.databinding.FragmentHallMainBindingImpl;
import com.jalvazo.bbwy.databinding.FragmentHomeBindingImpl;
import com.jalvazo.bbwy.databinding.FragmentMysteryGiftBindingImpl;
import com.jalvazo.bbwy.databinding.FragmentQqContactBindingImpl;
import com.jalvazo.bbwy.databinding.FragmentScratchTicketBindingImpl;
import com.jalvazo.bbwy.databinding.FragmentScratchTicketDetailBindingImpl;
import com.jalvazo.bbwy.databinding.FragmentScratchTicketLogBindingImpl;
import com.jalvazo.bbwy.databinding.FragmentTheWallUserTaskListBindingImpl;
import com.jalvazo.bbwy.databinding.FragmentWechatContactBindingImpl;
import com.jalvazo.bbwy.databinding.FragmentWithdrawTheWallBindingImpl;
import com.jalvazo.bbwy.databinding.ItemHallBannerBindingImpl;
import com.jalvazo.bbwy.databinding.PackageMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout isn't handled here. Adding a layout needs a new unique positive constant, a put below,
   * a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYLAUNCHER = 1;

  private static final int LAYOUT_ACTIVITYWITHDRAWRECORD = 2;

  private static final int LAYOUT_ACTIVITYWITHDRAWSTATE = 3;

  private static final int LAYOUT_DIALOGPERMISSION = 4;

  private static final int LAYOUT_FRAGMENTFASTEARN = 5;

  private static final int LAYOUT_FRAGMENTFLCONTAINER = 6;

  private static final int LAYOUT_FRAGMENTHALL = 7;

  private static final int LAYOUT_FRAGMENTHALLLIST = 8;

  private static final int LAYOUT_FRAGMENTHALLMAIN = 9;

  private static final int LAYOUT_FRAGMENTHOME = 10;

  private static final int LAYOUT_FRAGMENTMYSTERYGIFT = 11;

  private static final int LAYOUT_FRAGMENTQQCONTACT = 12;

  private static final int LAYOUT_FRAGMENTSCRATCHTICKET = 13;

  private static final int LAYOUT_FRAGMENTSCRATCHTICKETDETAIL = 14;

  private static final int LAYOUT_FRAGMENTSCRATCHTICKETLOG = 15;

  private static final int LAYOUT_FRAGMENTTHEWALLUSERTASKLIST = 16;

  private static final int LAYOUT_FRAGMENTWECHATCONTACT = 17;

  private static final int LAYOUT_FRAGMENTWITHDRAWTHEWALL = 18;

  private static final int LAYOUT_ITEMHALLBANNER = 19;

  private static final int LAYOUT_PACKAGEMAIN = 20;

  /**
   * Keys are R.layout ids and values are the constants above; 20 is only the starting capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each put links a resource id to its switch case; a layout left out here falls through to
    // return null even if it has a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_record, LAYOUT_ACTIVITYWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_state, LAYOUT_ACTIVITYWITHDRAWSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fast_earn, LAYOUT_FRAGMENTFASTEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fl_container, LAYOUT_FRAGMENTFLCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hall, LAYOUT_FRAGMENTHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hall_list, LAYOUT_FRAGMENTHALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hall_main, LAYOUT_FRAGMENTHALLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mystery_gift, LAYOUT_FRAGMENTMYSTERYGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qq_contact, LAYOUT_FRAGMENTQQCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scratch_ticket, LAYOUT_FRAGMENTSCRATCHTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scratch_ticket_detail, LAYOUT_FRAGMENTSCRATCHTICKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scratch_ticket_log, LAYOUT_FRAGMENTSCRATCHTICKETLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_the_wall_user_task_list, LAYOUT_FRAGMENTTHEWALLUSERTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wechat_contact, LAYOUT_FRAGMENTWECHATCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_the_wall, LAYOUT_FRAGMENTWITHDRAWTHEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hall_banner, LAYOUT_ITEMHALLBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_main, LAYOUT_PACKAGEMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, fails the > 0 test and reaches return null, meaning this
    // mapper doesn't handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names the layout variant. A known layout whose view has no tag can't be
      // matched, so this throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its "_0" tag, compared with equals, so a non-String tag also fails.
      // For example, R.layout.fragment_home maps to 10, and the tag must equal
      // "layout/fragment_home_0"; otherwise an IllegalArgumentException names the layout and the
      // tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWRECORD: {
          if ("layout/activity_withdraw_record_0".equals(tag)) {
            return new ActivityWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWSTATE: {
          if ("layout/activity_withdraw_state_0".equals(tag)) {
            return new ActivityWithdrawStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_state is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFASTEARN: {
          if ("layout/fragment_fast_earn_0".equals(tag)) {
            return new FragmentFastEarnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fast_earn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLCONTAINER: {
          if ("layout/fragment_fl_container_0".equals(tag)) {
            return new FragmentFlContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fl_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHALL: {
          if ("layout/fragment_hall_0".equals(tag)) {
            return new FragmentHallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHALLLIST: {
          if ("layout/fragment_hall_list_0".equals(tag)) {
            return new FragmentHallListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hall_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHALLMAIN: {
          if ("layout/fragment_hall_main_0".equals(tag)) {
            return new FragmentHallMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hall_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSTERYGIFT: {
          if ("layout/fragment_mystery_gift_0".equals(tag)) {
            return new FragmentMysteryGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mystery_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQQCONTACT: {
          if ("layout/fragment_qq_contact_0".equals(tag)) {
            return new FragmentQqContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qq_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCRATCHTICKET: {
          if ("layout/fragment_scratch_ticket_0".equals(tag)) {
            return new FragmentScratchTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scratch_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCRATCHTICKETDETAIL: {
          if ("layout/fragment_scratch_ticket_detail_0".equals(tag)) {
            return new FragmentScratchTicketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scratch_ticket_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCRATCHTICKETLOG: {
          if ("layout/fragment_scratch_ticket_log_0".equals(tag)) {
            return new FragmentScratchTicketLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scratch_ticket_log is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEWALLUSERTASKLIST: {
          if ("layout/fragment_the_wall_user_task_list_0".equals(tag)) {
            return new FragmentTheWallUserTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_the_wall_user_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWECHATCONTACT: {
          if ("layout/fragment_wechat_contact_0".equals(tag)) {
            return new FragmentWechatContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wechat_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWTHEWALL: {
          if ("layout/fragment_withdraw_the_wall_0".equals(tag)) {
            return new FragmentWithdrawTheWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_the_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHALLBANNER: {
          if ("layout/item_hall_banner_0".equals(tag)) {
            return new ItemHallBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hall_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKAGEMAIN: {
          if ("layout/package_main_0".equals(tag)) {
            return new PackageMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for package_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since every one of the twenty constants
    // has a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout without a tag still throws, but no
      // case builds a binding from several views, so every other path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag (tmpVal null) both give 0, the value meaning no layout; the
    // null check also prevents unboxing a null Integer.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0, "_all", is known here; any other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One dependency is added, the library's base adapters mapper, so its layouts and BR ids can
    // be resolved alongside this module's; 2 is only the starting capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being nested holder classes, these tables are filled only when first used, e.g. the tag map on
   * the first getLayoutId call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must be exactly the tag strings that getDataBinder checks, and values the same R.layout
     * ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId's result leads back to a
     * working case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_withdraw_record_0", R.layout.activity_withdraw_record);
      sKeys.put("layout/activity_withdraw_state_0", R.layout.activity_withdraw_state);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/fragment_fast_earn_0", R.layout.fragment_fast_earn);
      sKeys.put("layout/fragment_fl_container_0", R.layout.fragment_fl_container);
      sKeys.put("layout/fragment_hall_0", R.layout.fragment_hall);
      sKeys.put("layout/fragment_hall_list_0", R.layout.fragment_hall_list);
      sKeys.put("layout/fragment_hall_main_0", R.layout.fragment_hall_main);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mystery_gift_0", R.layout.fragment_mystery_gift);
      sKeys.put("layout/fragment_qq_contact_0", R.layout.fragment_qq_contact);
      sKeys.put("layout/fragment_scratch_ticket_0", R.layout.fragment_scratch_ticket);
      sKeys.put("layout/fragment_scratch_ticket_detail_0", R.layout.fragment_scratch_ticket_detail);
      sKeys.put("layout/fragment_scratch_ticket_log_0", R.layout.fragment_scratch_ticket_log);
      sKeys.put("layout/fragment_the_wall_user_task_list_0", R.layout.fragment_the_wall_user_task_list);
      sKeys.put("layout/fragment_wechat_contact_0", R.layout.fragment_wechat_contact);
      sKeys.put("layout/fragment_withdraw_the_wall_0", R.layout.fragment_withdraw_the_wall);
      sKeys.put("layout/item_hall_banner_0", R.layout.item_hall_banner);
      sKeys.put("layout/package_main_0", R.layout.package_main);
    }
  }
}
