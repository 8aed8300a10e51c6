package com.jalvazo.bbwy;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource table keeps the ids of the first commit's R files, so literal ids in the code find their resource. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
  @Test
  public void givenIdsNameTheSameResources() {
    Context context = RuntimeEnvironment.getApplication();
    // R.2.java gave drawables the dimen type byte; the other R files and the code's literals use 0x7f08
    assertEquals(0x7f08000c, R.drawable.abc_btn_check_material);
    assertEquals("abc_btn_check_material", context.getResources().getResourceEntryName(0x7f08000c));
    assertEquals(2131099673, com.jalvazo.liketime.R.color.abc_background_cache_hint_selector_material_dark);
  }
}
