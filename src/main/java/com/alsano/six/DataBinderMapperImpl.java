/*
 * Turns Android layout resource ids into this module's generated data-binding objects, and turns
 * tag strings back into resource ids. A static SparseIntArray maps each of 21 resource ids to a
 * local index from 1 to 21. getDataBinder switches on that index, checks the root view's tag
 * against the expected "layout/<name>_0" string, and constructs the matching binding class.
 * getLayoutId does the reverse lookup through the nested InnerLayoutIdLookup map, which is loaded
 * on first use. collectDependencies lists three further mappers, and layouts not registered here
 * give null or 0 rather than an exception.
 */
package com.alsano.six;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ambianji.zsy.R;
import com.alsano.six.databinding.ActivityCropDurationBindingImpl;
import com.alsano.six.databinding.ActivityCropSizeBindingImpl;
import com.alsano.six.databinding.ActivityEmojiBindingImpl;
import com.alsano.six.databinding.ActivityFilterBindingImpl;
import com.alsano.six.databinding.ActivityLauncherBindingImpl;
import com.alsano.six.databinding.ActivityMainBindingImpl;
import com.alsano.six.databinding.ActivityMediaShowBindingImpl;
import com.alsano.six.databinding.ActivityPhotoShowBindingImpl;
import com.alsano.six.databinding.ActivityPrivacyBindingImpl;
import com.alsano.six.databinding.ActivityPrivacyPhotoBindingImpl;
import com.alsano.six.databinding.ActivityReviewItemShowBindingImpl;
import com.alsano.six.databinding.ActivityReviewShowBindingImpl;
import com.alsano.six.databinding.ActivitySubtitleBindingImpl;
import com.alsano.six.databinding.ActivityUpendBindingImpl;
import com.alsano.six.databinding.FraDianBindingImpl;
import com.alsano.six.databinding.FraMainMyBindingImpl;
import com.alsano.six.databinding.FraMainOneBindingImpl;
import com.alsano.six.databinding.FraMainThreeBindingImpl;
import com.alsano.six.databinding.FraMainTwoBindingImpl;
import com.alsano.six.databinding.VbvActivityVideoShowBindingImpl;
import com.alsano.six.databinding.VbvVideoProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts" through its localizedLayoutId > 0 test. A
   * layout given index 0 could never be bound, and the 21 values must stay distinct because each
   * one selects one switch case.
   */
  private static final int LAYOUT_ACTIVITYCROPDURATION = 1;

  private static final int LAYOUT_ACTIVITYCROPSIZE = 2;

  private static final int LAYOUT_ACTIVITYEMOJI = 3;

  private static final int LAYOUT_ACTIVITYFILTER = 4;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMEDIASHOW = 7;

  private static final int LAYOUT_ACTIVITYPHOTOSHOW = 8;

  private static final int LAYOUT_ACTIVITYPRIVACY = 9;

  private static final int LAYOUT_ACTIVITYPRIVACYPHOTO = 10;

  private static final int LAYOUT_ACTIVITYREVIEWITEMSHOW = 11;

  private static final int LAYOUT_ACTIVITYREVIEWSHOW = 12;

  private static final int LAYOUT_ACTIVITYSUBTITLE = 13;

  private static final int LAYOUT_ACTIVITYUPEND = 14;

  private static final int LAYOUT_FRADIAN = 15;

  private static final int LAYOUT_FRAMAINMY = 16;

  private static final int LAYOUT_FRAMAINONE = 17;

  private static final int LAYOUT_FRAMAINTHREE = 18;

  private static final int LAYOUT_FRAMAINTWO = 19;

  private static final int LAYOUT_VBVACTIVITYVIDEOSHOW = 20;

  private static final int LAYOUT_VBVVIDEOPROGRESS = 21;

  /**
   * Keyed by R.layout resource id and valued by the local index above. The 21 is only an initial
   * capacity matching the entry count, and the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Adding a layout takes four matching edits: a LAYOUT_ constant, a put here, a case in
    // getDataBinder, and an InnerLayoutIdLookup entry whose key equals the tag that case compares.
    // Without the put here, getDataBinder returns null for that layout even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_duration, LAYOUT_ACTIVITYCROPDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_size, LAYOUT_ACTIVITYCROPSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emoji, LAYOUT_ACTIVITYEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_show, LAYOUT_ACTIVITYMEDIASHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_show, LAYOUT_ACTIVITYPHOTOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_photo, LAYOUT_ACTIVITYPRIVACYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_item_show, LAYOUT_ACTIVITYREVIEWITEMSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_show, LAYOUT_ACTIVITYREVIEWSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subtitle, LAYOUT_ACTIVITYSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upend, LAYOUT_ACTIVITYUPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_dian, LAYOUT_FRADIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_video_show, LAYOUT_VBVACTIVITYVIDEOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_video_progress, LAYOUT_VBVVIDEOPROGRESS);
  }

  /**
   * Builds a new list of three new mapper instances on every call, in the order added below. The
   * capacity of 3 matches those three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.videoedit.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * SparseArray.get returns null for an id it does not hold, so 2 gives "onClickListener" while 3
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNameLookup.brIdNames.get(localId);
  }

  /**
   * Binds a single inflated root view. For example, R.layout.activity_emoji looks up to 3, reaches
   * the LAYOUT_ACTIVITYEMOJI case, and a view tagged "layout/activity_emoji_0" gets a new
   * ActivityEmojiBindingImpl. A layoutId not in the table looks up to 0 and falls through to
   * return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required only for registered layouts: a null tag throws before the switch is
      // reached, while for an unregistered layout the view is never inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal rather than on the tag, so a tag that is not
      // a String just fails the match and reaches the IllegalArgumentException instead of a
      // ClassCastException. Only the "_0" form of each tag is accepted, so the right layout name
      // with any other suffix also throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCROPDURATION: {
          if ("layout/activity_crop_duration_0".equals(tag)) {
            return new ActivityCropDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROPSIZE: {
          if ("layout/activity_crop_size_0".equals(tag)) {
            return new ActivityCropSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOJI: {
          if ("layout/activity_emoji_0".equals(tag)) {
            return new ActivityEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIASHOW: {
          if ("layout/activity_media_show_0".equals(tag)) {
            return new ActivityMediaShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOSHOW: {
          if ("layout/activity_photo_show_0".equals(tag)) {
            return new ActivityPhotoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPHOTO: {
          if ("layout/activity_privacy_photo_0".equals(tag)) {
            return new ActivityPrivacyPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWITEMSHOW: {
          if ("layout/activity_review_item_show_0".equals(tag)) {
            return new ActivityReviewItemShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_item_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWSHOW: {
          if ("layout/activity_review_show_0".equals(tag)) {
            return new ActivityReviewShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBTITLE: {
          if ("layout/activity_subtitle_0".equals(tag)) {
            return new ActivitySubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPEND: {
          if ("layout/activity_upend_0".equals(tag)) {
            return new ActivityUpendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRADIAN: {
          if ("layout/fra_dian_0".equals(tag)) {
            return new FraDianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_dian is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTHREE: {
          if ("layout/fra_main_three_0".equals(tag)) {
            return new FraMainThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYVIDEOSHOW: {
          if ("layout/vbv_activity_video_show_0".equals(tag)) {
            return new VbvActivityVideoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_video_show is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVVIDEOPROGRESS: {
          if ("layout/vbv_video_progress_0".equals(tag)) {
            return new VbvVideoProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_video_progress is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no local index. The lookup holds only the indices 1 to
    // 21, and each of those has a case that returns or throws.
    return null;
  }

  /**
   * A tag such as "layout/activity_emoji_0" gives R.layout.activity_emoji. A null tag returns 0 at
   * once, without loading the nested lookup class.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key, so the value is kept as an Integer and checked
    // before unboxing, which would otherwise throw a NullPointerException.
    // "layout/activity_emoji_1" therefore gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A null or empty array returns null before any lookup. For a registered layout only views[0] is
   * read, and a null tag on it throws. Every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The static initializer of this holder class runs only when getLayoutId first reads sKeys with
   * a non-null tag, so the map is built lazily and once.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 21 up to 32 buckets, giving a resize threshold of 24 at the
     * default 0.75 load factor, so all 21 entries fit without rehashing. Each key must match,
     * character for character, the string compared in its getDataBinder case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_crop_duration_0", R.layout.activity_crop_duration);
      sKeys.put("layout/activity_crop_size_0", R.layout.activity_crop_size);
      sKeys.put("layout/activity_emoji_0", R.layout.activity_emoji);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_media_show_0", R.layout.activity_media_show);
      sKeys.put("layout/activity_photo_show_0", R.layout.activity_photo_show);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_privacy_photo_0", R.layout.activity_privacy_photo);
      sKeys.put("layout/activity_review_item_show_0", R.layout.activity_review_item_show);
      sKeys.put("layout/activity_review_show_0", R.layout.activity_review_show);
      sKeys.put("layout/activity_subtitle_0", R.layout.activity_subtitle);
      sKeys.put("layout/activity_upend_0", R.layout.activity_upend);
      sKeys.put("layout/fra_dian_0", R.layout.fra_dian);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
      sKeys.put("layout/fra_main_three_0", R.layout.fra_main_three);
      sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
      sKeys.put("layout/vbv_activity_video_show_0", R.layout.vbv_activity_video_show);
      sKeys.put("layout/vbv_video_progress_0", R.layout.vbv_video_progress);
    }
  }
  /**
   * Names for binding-variable ids 0 to 2, read only by convertBrIdToString. Ids 1 and 2 hold
   * names that differ only in the case of their first letter, and they remain two separate
   * entries.
   */
  private static class BrIdNameLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(3);

    static {
      // Insertion order does not matter because SparseArray keeps its keys sorted for binary
      // search. A repeated put with the same key would replace the earlier name.
      brIdNames.put(1, "OnClickListener");
      brIdNames.put(0, "_all");
      brIdNames.put(2, "onClickListener");
    }
  }
}
