/*
 * Binds the widgets of the fragment_sale_current_condition layout to typed final fields, so a
 * screen can reach each one without repeated id lookups or casts. Callers either use an inflate
 * overload, which inflates the layout and hands its root to bind, or call bind on a root view they
 * already hold. bind looks up each required id in a fixed order and throws on the first one it
 * cannot find. It calls the constructor only once every lookup has produced a view. The root must
 * be a LinearLayout, because bind casts it, and the object keeps nothing but these view
 * references.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.util.HorizontalListView;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot. Every
 * field is final and set once in the private constructor, so an instance always describes the one
 * view tree it was bound to and is never re-pointed at another.
 */
public final class FragmentSaleCurrentConditionBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; callers get it only through getRoot, which is the view
   * a fragment should display or a parent should hold.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  /**
   * HorizontalListView comes from the app's util package; bind only requires that the view with id
   * horizontal_listview be an instance of that class.
   */
  @NonNull
  public final HorizontalListView horizontalListview;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCosmetic;

  @NonNull
  public final ImageView ivCosmeticWorker;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * Field names follow the ids with underscores removed and the next letter capitalised, so
   * ll_3month becomes ll3month and tv_myShop_sale becomes tvMyShopSale; search the layout by the
   * underscored id when changing a field.
   */
  @NonNull
  public final LinearLayout ll3month;

  @NonNull
  public final LinearLayout ll6month;

  @NonNull
  public final LinearLayout llArrowBtn;

  @NonNull
  public final LinearLayout llCashDetail;

  @NonNull
  public final LinearLayout llCosmetic;

  @NonNull
  public final LinearLayout llCosmeticAll;

  @NonNull
  public final LinearLayout llCosmeticAll2;

  /**
   * The Worker fields pair with ids ending in _worker, and numeric parts keep their own underscore
   * in the id, so this field is found under ll_cosmetic_all_2_worker rather than
   * ll_cosmetic_all2_worker.
   */
  @NonNull
  public final LinearLayout llCosmeticAll2Worker;

  @NonNull
  public final LinearLayout llCosmeticAllWorker;

  @NonNull
  public final LinearLayout llCosmeticTop;

  @NonNull
  public final LinearLayout llCosmeticTopWorker;

  @NonNull
  public final LinearLayout llCosmeticWorker;

  @NonNull
  public final LinearLayout llEmplSale;

  @NonNull
  public final LinearLayout llExpandableView;

  @NonNull
  public final LinearLayout llIncentiveMore;

  @NonNull
  public final LinearLayout llLastmonth;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final LinearLayout llSelectDate2;

  @NonNull
  public final LinearLayout llThismonth;

  @NonNull
  public final LinearLayout llYear;

  /**
   * Typed as RecyclerView despite its lv prefix, so code that fills it must supply a
   * RecyclerView.Adapter; the same holds for lvCosmeticWorker.
   */
  @NonNull
  public final RecyclerView lvCosmetic;

  @NonNull
  public final RecyclerView lvCosmeticWorker;

  /**
   * PieChart is the pie chart view of the MPAndroidChart library; callers configure it and feed it
   * data through that library's API, since this class only holds the reference.
   */
  @NonNull
  public final PieChart mChart;

  @NonNull
  public final RecyclerView rvCustomerSale;

  @NonNull
  public final TextView tvAllAmt;

  @NonNull
  public final TextView tvCosmeticCard;

  @NonNull
  public final TextView tvCosmeticCardWorker;

  @NonNull
  public final TextView tvCosmeticCash;

  @NonNull
  public final TextView tvCosmeticCashWorker;

  @NonNull
  public final TextView tvCosmeticMembership;

  @NonNull
  public final TextView tvCosmeticMembershipWorker;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvIncentiveAll;

  @NonNull
  public final TextView tvMembershipAmt;

  @NonNull
  public final TextView tvMembershipCard;

  @NonNull
  public final TextView tvMembershipCardWorker;

  @NonNull
  public final TextView tvMembershipCash;

  @NonNull
  public final TextView tvMembershipCashWorker;

  @NonNull
  public final TextView tvMyShopSale;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProcAmt;

  @NonNull
  public final TextView tvProcMem;

  @NonNull
  public final TextView tvProcTic;

  @NonNull
  public final TextView tvProdAmt;

  @NonNull
  public final TextView tvProdCard;

  @NonNull
  public final TextView tvProdCardWorker;

  @NonNull
  public final TextView tvProdCash;

  @NonNull
  public final TextView tvProdCashWorker;

  @NonNull
  public final TextView tvProdMem;

  @NonNull
  public final TextView tvProdMembership;

  @NonNull
  public final TextView tvProdMembershipWorker;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTicketAmt;

  @NonNull
  public final TextView tvTicketCard;

  @NonNull
  public final TextView tvTicketCardWorker;

  @NonNull
  public final TextView tvTicketCash;

  @NonNull
  public final TextView tvTicketCashWorker;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalWorker;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this constructor. Its parameters are positional and many share a type, so the
   * argument list in bind must match this order exactly; swapping two TextView arguments would
   * still compile but would silently put values in the wrong widgets.
   */
  private FragmentSaleCurrentConditionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull HorizontalListView horizontalListview,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCosmetic,
      @NonNull ImageView ivCosmeticWorker, @NonNull ImageView ivNodata,
      @NonNull ImageView ivQuestion, @NonNull LinearLayout ll3month,
      @NonNull LinearLayout ll6month, @NonNull LinearLayout llArrowBtn,
      @NonNull LinearLayout llCashDetail, @NonNull LinearLayout llCosmetic,
      @NonNull LinearLayout llCosmeticAll, @NonNull LinearLayout llCosmeticAll2,
      @NonNull LinearLayout llCosmeticAll2Worker, @NonNull LinearLayout llCosmeticAllWorker,
      @NonNull LinearLayout llCosmeticTop, @NonNull LinearLayout llCosmeticTopWorker,
      @NonNull LinearLayout llCosmeticWorker, @NonNull LinearLayout llEmplSale,
      @NonNull LinearLayout llExpandableView, @NonNull LinearLayout llIncentiveMore,
      @NonNull LinearLayout llLastmonth, @NonNull LinearLayout llSelectDate,
      @NonNull LinearLayout llSelectDate2, @NonNull LinearLayout llThismonth,
      @NonNull LinearLayout llYear, @NonNull RecyclerView lvCosmetic,
      @NonNull RecyclerView lvCosmeticWorker, @NonNull PieChart mChart,
      @NonNull RecyclerView rvCustomerSale, @NonNull TextView tvAllAmt,
      @NonNull TextView tvCosmeticCard, @NonNull TextView tvCosmeticCardWorker,
      @NonNull TextView tvCosmeticCash, @NonNull TextView tvCosmeticCashWorker,
      @NonNull TextView tvCosmeticMembership, @NonNull TextView tvCosmeticMembershipWorker,
      @NonNull TextView tvCurrent, @NonNull TextView tvEndDate, @NonNull TextView tvIncentiveAll,
      @NonNull TextView tvMembershipAmt, @NonNull TextView tvMembershipCard,
      @NonNull TextView tvMembershipCardWorker, @NonNull TextView tvMembershipCash,
      @NonNull TextView tvMembershipCashWorker, @NonNull TextView tvMyShopSale,
      @NonNull TextView tvName, @NonNull TextView tvProcAmt, @NonNull TextView tvProcMem,
      @NonNull TextView tvProcTic, @NonNull TextView tvProdAmt, @NonNull TextView tvProdCard,
      @NonNull TextView tvProdCardWorker, @NonNull TextView tvProdCash,
      @NonNull TextView tvProdCashWorker, @NonNull TextView tvProdMem,
      @NonNull TextView tvProdMembership, @NonNull TextView tvProdMembershipWorker,
      @NonNull TextView tvStartDate, @NonNull TextView tvTicketAmt, @NonNull TextView tvTicketCard,
      @NonNull TextView tvTicketCardWorker, @NonNull TextView tvTicketCash,
      @NonNull TextView tvTicketCashWorker, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalWorker, @NonNull View view) {
    // Each argument is stored as given; the constructor does no lookups or checks of its own and
    // relies on bind having rejected any missing view.
    this.rootView = rootView;
    this.cardView = cardView;
    this.horizontalListview = horizontalListview;
    this.ivArrow = ivArrow;
    this.ivCosmetic = ivCosmetic;
    this.ivCosmeticWorker = ivCosmeticWorker;
    this.ivNodata = ivNodata;
    this.ivQuestion = ivQuestion;
    this.ll3month = ll3month;
    this.ll6month = ll6month;
    this.llArrowBtn = llArrowBtn;
    this.llCashDetail = llCashDetail;
    this.llCosmetic = llCosmetic;
    this.llCosmeticAll = llCosmeticAll;
    this.llCosmeticAll2 = llCosmeticAll2;
    this.llCosmeticAll2Worker = llCosmeticAll2Worker;
    this.llCosmeticAllWorker = llCosmeticAllWorker;
    this.llCosmeticTop = llCosmeticTop;
    this.llCosmeticTopWorker = llCosmeticTopWorker;
    this.llCosmeticWorker = llCosmeticWorker;
    this.llEmplSale = llEmplSale;
    this.llExpandableView = llExpandableView;
    this.llIncentiveMore = llIncentiveMore;
    this.llLastmonth = llLastmonth;
    this.llSelectDate = llSelectDate;
    this.llSelectDate2 = llSelectDate2;
    this.llThismonth = llThismonth;
    this.llYear = llYear;
    this.lvCosmetic = lvCosmetic;
    this.lvCosmeticWorker = lvCosmeticWorker;
    this.mChart = mChart;
    this.rvCustomerSale = rvCustomerSale;
    this.tvAllAmt = tvAllAmt;
    this.tvCosmeticCard = tvCosmeticCard;
    this.tvCosmeticCardWorker = tvCosmeticCardWorker;
    this.tvCosmeticCash = tvCosmeticCash;
    this.tvCosmeticCashWorker = tvCosmeticCashWorker;
    this.tvCosmeticMembership = tvCosmeticMembership;
    this.tvCosmeticMembershipWorker = tvCosmeticMembershipWorker;
    this.tvCurrent = tvCurrent;
    this.tvEndDate = tvEndDate;
    this.tvIncentiveAll = tvIncentiveAll;
    this.tvMembershipAmt = tvMembershipAmt;
    this.tvMembershipCard = tvMembershipCard;
    this.tvMembershipCardWorker = tvMembershipCardWorker;
    this.tvMembershipCash = tvMembershipCash;
    this.tvMembershipCashWorker = tvMembershipCashWorker;
    this.tvMyShopSale = tvMyShopSale;
    this.tvName = tvName;
    this.tvProcAmt = tvProcAmt;
    this.tvProcMem = tvProcMem;
    this.tvProcTic = tvProcTic;
    this.tvProdAmt = tvProdAmt;
    this.tvProdCard = tvProdCard;
    this.tvProdCardWorker = tvProdCardWorker;
    this.tvProdCash = tvProdCash;
    this.tvProdCashWorker = tvProdCashWorker;
    this.tvProdMem = tvProdMem;
    this.tvProdMembership = tvProdMembership;
    this.tvProdMembershipWorker = tvProdMembershipWorker;
    this.tvStartDate = tvStartDate;
    this.tvTicketAmt = tvTicketAmt;
    this.tvTicketCard = tvTicketCard;
    this.tvTicketCardWorker = tvTicketCardWorker;
    this.tvTicketCash = tvTicketCash;
    this.tvTicketCashWorker = tvTicketCashWorker;
    this.tvTotal = tvTotal;
    this.tvTotalWorker = tvTotalWorker;
    this.view = view;
  }

  /**
   * Returns the outer LinearLayout that bind received, which is what a fragment returns from
   * onCreateView or what a parent should add.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the inflater does not apply the
   * root element's layout_width and layout_height from the XML, so prefer the three-argument form
   * when a container is at hand.
   */
  @NonNull
  public static FragmentSaleCurrentConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass the real container as parent whenever one exists so the root's layout attributes are
   * applied; attachToParent then only decides whether this method also adds the root to it.
   */
  @NonNull
  public static FragmentSaleCurrentConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while the false flag
    // keeps the return value the inflated root itself; with true, inflate would return parent, and
    // bind would then be handed the container instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_sale_current_condition, parent, false);
    // Attachment is done by hand after inflating. parent must be non-null on this branch, since a
    // null parent with attachToParent true throws a NullPointerException from addView before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so if bind throws for a missing view the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any root view, including one inflated elsewhere, as long as its tree holds every id
   * below with the expected class. It never inflates anything, so calling it twice on the same
   * root yields two bindings over the same views.
   */
  @NonNull
  public static FragmentSaleCurrentConditionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // missingId labels a plain block, not a loop: break jumps to the code after the block, and the
    // only other way out is the return, so reaching the throw always means a lookup failed. id is
    // assigned before each possible break, so at that point it names the view that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if the layout
      // lacked iv_nodata, the cardView, horizontal_listview, iv_arrow, iv_cosmetic and
      // iv_cosmetic_worker lookups would pass, id would be left as R.id.iv_nodata, and later ids
      // such as tv_total would never be checked.
      id = R.id.cardView;
      // findChildViewById is generic, so the cast to each local's type happens at this assignment;
      // a view that exists under the id but has another class throws ClassCastException here
      // instead of reaching the missing-view error.
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.horizontal_listview;
      HorizontalListView horizontalListview = ViewBindings.findChildViewById(rootView, id);
      if (horizontalListview == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_cosmetic;
      ImageView ivCosmetic = ViewBindings.findChildViewById(rootView, id);
      if (ivCosmetic == null) {
        break missingId;
      }

      id = R.id.iv_cosmetic_worker;
      ImageView ivCosmeticWorker = ViewBindings.findChildViewById(rootView, id);
      if (ivCosmeticWorker == null) {
        break missingId;
      }

      id = R.id.iv_nodata;
      ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_3month;
      LinearLayout ll3month = ViewBindings.findChildViewById(rootView, id);
      if (ll3month == null) {
        break missingId;
      }

      id = R.id.ll_6month;
      LinearLayout ll6month = ViewBindings.findChildViewById(rootView, id);
      if (ll6month == null) {
        break missingId;
      }

      id = R.id.ll_arrow_btn;
      LinearLayout llArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (llArrowBtn == null) {
        break missingId;
      }

      id = R.id.ll_cash_detail;
      LinearLayout llCashDetail = ViewBindings.findChildViewById(rootView, id);
      if (llCashDetail == null) {
        break missingId;
      }

      id = R.id.ll_cosmetic;
      LinearLayout llCosmetic = ViewBindings.findChildViewById(rootView, id);
      if (llCosmetic == null) {
        break missingId;
      }

      id = R.id.ll_cosmetic_all;
      LinearLayout llCosmeticAll = ViewBindings.findChildViewById(rootView, id);
      if (llCosmeticAll == null) {
        break missingId;
      }

      id = R.id.ll_cosmetic_all_2;
      LinearLayout llCosmeticAll2 = ViewBindings.findChildViewById(rootView, id);
      if (llCosmeticAll2 == null) {
        break missingId;
      }

      id = R.id.ll_cosmetic_all_2_worker;
      LinearLayout llCosmeticAll2Worker = ViewBindings.findChildViewById(rootView, id);
      if (llCosmeticAll2Worker == null) {
        break missingId;
      }

      id = R.id.ll_cosmetic_all_worker;
      LinearLayout llCosmeticAllWorker = ViewBindings.findChildViewById(rootView, id);
      if (llCosmeticAllWorker == null) {
        break missingId;
      }

      id = R.id.ll_cosmetic_top;
      LinearLayout llCosmeticTop = ViewBindings.findChildViewById(rootView, id);
      if (llCosmeticTop == null) {
        break missingId;
      }

      id = R.id.ll_cosmetic_top_worker;
      LinearLayout llCosmeticTopWorker = ViewBindings.findChildViewById(rootView, id);
      if (llCosmeticTopWorker == null) {
        break missingId;
      }

      id = R.id.ll_cosmetic_worker;
      LinearLayout llCosmeticWorker = ViewBindings.findChildViewById(rootView, id);
      if (llCosmeticWorker == null) {
        break missingId;
      }

      id = R.id.ll_empl_sale;
      LinearLayout llEmplSale = ViewBindings.findChildViewById(rootView, id);
      if (llEmplSale == null) {
        break missingId;
      }

      // This id is already camel case after its underscore, so only the underscore is dropped to
      // form the field name llExpandableView.
      id = R.id.ll_expandableView;
      LinearLayout llExpandableView = ViewBindings.findChildViewById(rootView, id);
      if (llExpandableView == null) {
        break missingId;
      }

      id = R.id.ll_incentive_more;
      LinearLayout llIncentiveMore = ViewBindings.findChildViewById(rootView, id);
      if (llIncentiveMore == null) {
        break missingId;
      }

      id = R.id.ll_lastmonth;
      LinearLayout llLastmonth = ViewBindings.findChildViewById(rootView, id);
      if (llLastmonth == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.ll_select_date2;
      LinearLayout llSelectDate2 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDate2 == null) {
        break missingId;
      }

      id = R.id.ll_thismonth;
      LinearLayout llThismonth = ViewBindings.findChildViewById(rootView, id);
      if (llThismonth == null) {
        break missingId;
      }

      id = R.id.ll_year;
      LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.lv_cosmetic;
      RecyclerView lvCosmetic = ViewBindings.findChildViewById(rootView, id);
      if (lvCosmetic == null) {
        break missingId;
      }

      id = R.id.lv_cosmetic_worker;
      RecyclerView lvCosmeticWorker = ViewBindings.findChildViewById(rootView, id);
      if (lvCosmeticWorker == null) {
        break missingId;
      }

      // Here the id and the field name are identical, mChart, because the id has no underscore to
      // strip.
      id = R.id.mChart;
      PieChart mChart = ViewBindings.findChildViewById(rootView, id);
      if (mChart == null) {
        break missingId;
      }

      id = R.id.rv_customer_sale;
      RecyclerView rvCustomerSale = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomerSale == null) {
        break missingId;
      }

      id = R.id.tv_all_amt;
      TextView tvAllAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAmt == null) {
        break missingId;
      }

      id = R.id.tv_cosmetic_card;
      TextView tvCosmeticCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCosmeticCard == null) {
        break missingId;
      }

      id = R.id.tv_cosmetic_card_worker;
      TextView tvCosmeticCardWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvCosmeticCardWorker == null) {
        break missingId;
      }

      id = R.id.tv_cosmetic_cash;
      TextView tvCosmeticCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCosmeticCash == null) {
        break missingId;
      }

      id = R.id.tv_cosmetic_cash_worker;
      TextView tvCosmeticCashWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvCosmeticCashWorker == null) {
        break missingId;
      }

      id = R.id.tv_cosmetic_membership;
      TextView tvCosmeticMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvCosmeticMembership == null) {
        break missingId;
      }

      id = R.id.tv_cosmetic_membership_worker;
      TextView tvCosmeticMembershipWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvCosmeticMembershipWorker == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_incentive_all;
      TextView tvIncentiveAll = ViewBindings.findChildViewById(rootView, id);
      if (tvIncentiveAll == null) {
        break missingId;
      }

      id = R.id.tv_membership_amt;
      TextView tvMembershipAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipAmt == null) {
        break missingId;
      }

      id = R.id.tv_membership_card;
      TextView tvMembershipCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipCard == null) {
        break missingId;
      }

      id = R.id.tv_membership_card_worker;
      TextView tvMembershipCardWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipCardWorker == null) {
        break missingId;
      }

      id = R.id.tv_membership_cash;
      TextView tvMembershipCash = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipCash == null) {
        break missingId;
      }

      id = R.id.tv_membership_cash_worker;
      TextView tvMembershipCashWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipCashWorker == null) {
        break missingId;
      }

      // The id mixes case, tv_myShop_sale; the layout must use exactly this spelling for the
      // lookup to succeed.
      id = R.id.tv_myShop_sale;
      TextView tvMyShopSale = ViewBindings.findChildViewById(rootView, id);
      if (tvMyShopSale == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_proc_amt;
      TextView tvProcAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvProcAmt == null) {
        break missingId;
      }

      id = R.id.tv_proc_mem;
      TextView tvProcMem = ViewBindings.findChildViewById(rootView, id);
      if (tvProcMem == null) {
        break missingId;
      }

      id = R.id.tv_proc_tic;
      TextView tvProcTic = ViewBindings.findChildViewById(rootView, id);
      if (tvProcTic == null) {
        break missingId;
      }

      id = R.id.tv_prod_amt;
      TextView tvProdAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvProdAmt == null) {
        break missingId;
      }

      id = R.id.tv_prod_card;
      TextView tvProdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvProdCard == null) {
        break missingId;
      }

      id = R.id.tv_prod_card_worker;
      TextView tvProdCardWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvProdCardWorker == null) {
        break missingId;
      }

      id = R.id.tv_prod_cash;
      TextView tvProdCash = ViewBindings.findChildViewById(rootView, id);
      if (tvProdCash == null) {
        break missingId;
      }

      id = R.id.tv_prod_cash_worker;
      TextView tvProdCashWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvProdCashWorker == null) {
        break missingId;
      }

      id = R.id.tv_prod_mem;
      TextView tvProdMem = ViewBindings.findChildViewById(rootView, id);
      if (tvProdMem == null) {
        break missingId;
      }

      id = R.id.tv_prod_membership;
      TextView tvProdMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvProdMembership == null) {
        break missingId;
      }

      id = R.id.tv_prod_membership_worker;
      TextView tvProdMembershipWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvProdMembershipWorker == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_ticket_amt;
      TextView tvTicketAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketAmt == null) {
        break missingId;
      }

      id = R.id.tv_ticket_card;
      TextView tvTicketCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCard == null) {
        break missingId;
      }

      id = R.id.tv_ticket_card_worker;
      TextView tvTicketCardWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCardWorker == null) {
        break missingId;
      }

      id = R.id.tv_ticket_cash;
      TextView tvTicketCash = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCash == null) {
        break missingId;
      }

      id = R.id.tv_ticket_cash_worker;
      TextView tvTicketCashWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCashWorker == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_worker;
      TextView tvTotalWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWorker == null) {
        break missingId;
      }

      // This local is a plain View, so this is the one lookup with no class check: any widget
      // declared under R.id.view passes, and only an absent id fails.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast of rootView to LinearLayout comes
      // last, so a root of another class passes all child lookups and then throws
      // ClassCastException here rather than the missing-view error. The argument order must mirror
      // the constructor's parameter list.
      return new FragmentSaleCurrentConditionBinding((LinearLayout) rootView, cardView,
          horizontalListview, ivArrow, ivCosmetic, ivCosmeticWorker, ivNodata, ivQuestion,
          ll3month, ll6month, llArrowBtn, llCashDetail, llCosmetic, llCosmeticAll, llCosmeticAll2,
          llCosmeticAll2Worker, llCosmeticAllWorker, llCosmeticTop, llCosmeticTopWorker,
          llCosmeticWorker, llEmplSale, llExpandableView, llIncentiveMore, llLastmonth,
          llSelectDate, llSelectDate2, llThismonth, llYear, lvCosmetic, lvCosmeticWorker, mChart,
          rvCustomerSale, tvAllAmt, tvCosmeticCard, tvCosmeticCardWorker, tvCosmeticCash,
          tvCosmeticCashWorker, tvCosmeticMembership, tvCosmeticMembershipWorker, tvCurrent,
          tvEndDate, tvIncentiveAll, tvMembershipAmt, tvMembershipCard, tvMembershipCardWorker,
          tvMembershipCash, tvMembershipCashWorker, tvMyShopSale, tvName, tvProcAmt, tvProcMem,
          tvProcTic, tvProdAmt, tvProdCard, tvProdCardWorker, tvProdCash, tvProdCashWorker,
          tvProdMem, tvProdMembership, tvProdMembershipWorker, tvStartDate, tvTicketAmt,
          tvTicketCard, tvTicketCardWorker, tvTicketCash, tvTicketCashWorker, tvTotal,
          tvTotalWorker, view);
    }
    // Reached only by a break out of the block. getResourceName turns the numeric id into its
    // package:type/entry form so the message shows a readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, for instance one
    // ending in id/iv_nodata in the case traced above; callers that want to recover must catch
    // this type, as no dedicated exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
