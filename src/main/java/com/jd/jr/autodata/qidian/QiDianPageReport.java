/*
 * Builds page-view (PV) and page-stay events for activities, fragments, RN pages and H5 web pages,
 * and hands each one to the ReportTracker singleton or to QidianAnalysis. One shared instance
 * keeps a map of the current and previous page names and parameters, and each new PV takes its
 * refPage and refpar from that map. Static counters give every PV a per-process access sequence,
 * and a visit count is kept in SharedPreferences. Activity PVs run 200 ms after the call and store
 * flags in tags on the decor view; reportPageTimeData later reads those tags, together with the
 * enter time from setPageEnterTime, to compute stay time. Call init before reporting so that
 * accessCount is set.
 */
package com.jd.jr.autodata.qidian;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import analysis.core.ActivityLifecycleTracker;
import analysis.core.StringCallback;
import analysis.core.WhiteListManager;
import app.albedor.PageLifecycleTracker;
import analysis.common.log.Logger;
import app.analytics.tracking.ReportTracker;
import app.storage.PrefsHelper;
import app.device.net.DeviceIdUtil;

import com.google.gson.Gson;
import com.jd.jr.autodata.R;
import com.jd.jr.autodata.api.QidianAnalysis;
import com.jd.jr.autodata.storage.reportbean.EventReportInfo;
import com.jd.jr.autodata.storage.reportbean.PVReportInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class QiDianPageReport {
	private static QiDianPageReport sInstance = null;
	private final String TAG = "QiDianPageReport";
	/**
	 * Holds the keys "currentPage", "currentPar", "prePage", "prePar" and "reportName". Only
	 * setRefPage writes them; the getters below read them.
	 */
	private Map<String, String> mPageNameMap = new HashMap<>();
	private long startTime = 0;
	private long endTime = 0;
	/**
	 * The pageId of the last activity PV reported with report=true. reportPageTimeData compares
	 * against it to choose the access sequence.
	 */
	private String mCurrentPageId;
	private boolean isFirst = true;
	/** 访次从1累计，app重启后值不变 */
	public static long mAccessCount = 0;
	/** pageId对应访次序号Map, 用于判断是否为返回页面 */
	private Map<String, String> mPageIdMap = new TreeMap<>();
	/** className对应的ctp */
	private ConcurrentHashMap<String, String> mCtpMap = new ConcurrentHashMap<>();
	/**
	 * Maps a fragment tag to its page name; filled by saveFragmentCtp.
	 */
	private ConcurrentHashMap<String, String> mFragmentMap = new ConcurrentHashMap<>();
	/**
	 * 当前cse值
	 */
	private static int sCurrentCse = 0;
	/**
	 * 当前pv访问序列
	 */
	public static int sCurrentAccessSequence = 0;

	/**
	 * Pre-increments the counter, so the first call after pvAccessSequencePlus resets it returns
	 * 1, the next returns 2, and so on.
	 */
	public static int getsCurrentCse() {
		return ++sCurrentCse;
	}

	private PrefsHelper mStorge;
	private ReportTracker mLog;
	/**
	 * Static and never persisted, so it starts again at 0 in each process or after
	 * initPvAccessSequence.
	 */
	private static int sPvAccessSequence = 0;// 只在启动后的进程有效
	private static HashSet<String> hasTabsFragmentActivitys;
	/**
	 * The no-argument Handler binds to the Looper of the thread that first builds the instance,
	 * and the delayed runnables below run on that thread.
	 */
	private Handler mHandler = new Handler();
	static{
        // Only hasFragment reads this set.
        if (hasTabsFragmentActivitys == null) {
            hasTabsFragmentActivitys = new HashSet<String>();
        }
        hasTabsFragmentActivitys.add("MainActivity");//主首页
        hasTabsFragmentActivitys.add("BaseContainerActivity");//基础容器
    }

	private QiDianPageReport() {
	}

	/**
	 * Creates the instance on the first call, so every caller shares the same maps and handler.
	 */
	public static QiDianPageReport getInstance (){
		if (sInstance == null) {
			sInstance = new QiDianPageReport();
		}
		return sInstance;
	}

	public static void initPvAccessSequence() {
		sPvAccessSequence = 0;
	}

	/**
	 * Advances the sequence and restarts the cse count for the new PV. For example, if the
	 * sequence is 4, this returns 5 and the next getsCurrentCse returns 1.
	 */
	public static int pvAccessSequencePlus() {
		sPvAccessSequence++;
		sCurrentCse = 0;
		return sPvAccessSequence;
	}

	public void saveCtp(String className, String pageName) {
		try {
			if (mCtpMap == null) {
				mCtpMap = new ConcurrentHashMap<>();
			}
			// Empty keys or names are dropped, and a later put for the same className overwrites
			// the earlier one.
			if (!TextUtils.isEmpty(className) && !TextUtils.isEmpty(pageName)) {
				mCtpMap.put(className, pageName);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveFragmentCtp(String tag, String pageName) {
		try {
			if (mFragmentMap == null) {
				mFragmentMap = new ConcurrentHashMap<>();
			}
			if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(pageName)) {
				mFragmentMap.put(tag, pageName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public String getCtp(String className) {
		String pageName = "";
		try {
			// Returns "" when the class is unknown, the name is empty or a lookup throws.
			if (mCtpMap != null && !TextUtils.isEmpty(className) && mCtpMap.containsKey(className)) {
				pageName = mCtpMap.get(className);
			}
		} catch (Exception e) {
			pageName = "";
			e.printStackTrace();
		}
		return pageName;
	}

	public String getFragmentCtp(String tag) {
		String pageName = "";
		try {
			if (mFragmentMap != null && !TextUtils.isEmpty(tag) && mFragmentMap.containsKey(tag)) {
				pageName = mFragmentMap.get(tag);
			}
		} catch (Exception e) {
			pageName = "";
			e.printStackTrace();
		}
		return pageName;
	}

	public void deleteCtp(String className) {
		try {
			// A null className makes ConcurrentHashMap.containsKey throw; the catch swallows it,
			// so the call does nothing.
			if(mCtpMap != null && mCtpMap.containsKey(className)) {
				mCtpMap.remove(className);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteFragmentCtp(String tag) {
		try {
			if (mFragmentMap != null && mFragmentMap.containsKey(tag)) {
				mFragmentMap.remove(tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 填充pv参数并缓存pv数据
	 * @param pageName
	 * @param pvUrl
	 * @param report 是否更新refPage
	 */
	private void addPVParamAndSave(final Activity activity, String pageName, PVReportInfo pvUrl, boolean report) {
		pvUrl.pageName = pageName;
		pvUrl.createTime = DeviceIdUtil.currentTimestamp();
		pvUrl.accessSequence = pvAccessSequencePlus();
		pvUrl.accessCount = mAccessCount;
		// Keeps an isBack value the caller already set; this path never computes back pages
		// itself.
		if (TextUtils.isEmpty(pvUrl.isBack)) {
			pvUrl.isBack = "0";
		}
		// Mirrors the newest sequence into the public static so other code can read it.
		sCurrentAccessSequence = pvUrl.accessSequence;
		getBusinessId(activity.getApplicationContext(), pvUrl);
		// Only the reportFragmentPV overload that builds its own PVReportInfo passes true; PVs
		// supplied by the caller leave the current/previous page map alone.
		if (report) {
			setRefPage(pvUrl, pageName);
		}
		// For eventType 7 the class-to-page mapping is saved, falling back to the tracker's
		// current page name when pvUrl.pageName is empty, and the report info and pre-record are
		// filled before caching.
		if (7 == pvUrl.eventType) {
			pageName = ActivityLifecycleTracker.getCurrentPageName();
			QiDianPageReport.getInstance().saveCtp(pvUrl.className, TextUtils.isEmpty(pvUrl.pageName) ? pageName : pvUrl.pageName);
			ReportTracker log = ReportTracker.SingletonHolder.INSTANCE;
			log.fillReportInfo(activity, pvUrl);
			log.fillPreRecord(pvUrl);
		}
		ReportTracker.SingletonHolder.INSTANCE.cacheEvent(pvUrl.toJson());
		Logger.v("reportFragmentPV page name:" + pvUrl.pageName);
	}

	private String addParamAndSaveWithPVInfo(Activity activity, String pageId, String pageName, PVReportInfo pvUrl, boolean report) {
		pvUrl.pageId = pageId;
		pvUrl.pageName = pageName;
		pvUrl.createTime = DeviceIdUtil.currentTimestamp();
		// The page counts as a back page when its pageId was stored at the put below by an earlier
		// report=true call and clearPageId has not removed it. For example, the first visit of
		// pageId "p1" gets isBack "0" and stores p1 -> its sequence; the next PV for "p1" gets
		// "1".
		if (isBackPage(pageId)) {
			pvUrl.isBack = "1";
		} else {
			pvUrl.isBack = "0";
		}
		// isBack is decided before the put below, so a first visit is never marked as a return to
		// itself.
		pvUrl.accessSequence = pvAccessSequencePlus();
		pvUrl.accessCount = mAccessCount;
		sCurrentAccessSequence = pvUrl.accessSequence;
		getBusinessId(activity.getApplicationContext(), pvUrl);
		if (report) {
			// Stores the sequence as a string, and records this page as current, which
			// reportPageTimeData uses.
			mPageIdMap.put(pageId, String.valueOf(pvUrl.accessSequence));
			mCurrentPageId = pageId;
			setRefPage(pvUrl, pageName);
		}
		ReportTracker log = ReportTracker.SingletonHolder.INSTANCE;
		log.fillReportInfo(activity, pvUrl);
		log.fillRecord(pvUrl.business_id, pvUrl);
		// Returns the same JSON that was cached, so callers can forward it.
		String json = pvUrl.toJson();
		log.cacheEvent(json);
		Logger.d("QiDianPageReport", json);
		return json;
	}

	/**
	 * 判断pageId对应的页面是否为项目中返回页面
	 */
	private boolean isBackPage(String pageId) {
		// Recreates the map lazily instead of failing on null.
		if (mPageIdMap == null) {
			mPageIdMap = new TreeMap<String, String>();
		}
		if (!TextUtils.isEmpty(pageId) && mPageIdMap.containsKey(pageId)) {
			return true;
		} else {
			return false;
		}

	}

	public void enterPage(final Activity activity) {
		try {
			if (mHandler == null) {
				mHandler = new Handler();
			}
			// The body runs 200 ms later, so the page name and view tags are read at that time,
			// not when enterPage is called.
			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					String pageName = ReportTracker.getPageName(activity, true);
            		// Pages named exactly like these two produce no PV.
            		if("MainActivity.MainHomeTabFragmentNew".equals(pageName) || "MainActivity".equals(pageName) ){
            			return;
            		}
					Logger.v("Delay has fragment page name:" + pageName + "," + Thread.currentThread().getName());
					// A true result from checkIgnore means the page is skipped.
					if (checkIgnore(pageName)) {
						return;
					}
					// peekDecorView returns null if the window has no decor view yet; then nothing
					// is reported.
					View rootView = activity.getWindow().peekDecorView();
					if (rootView == null) {
						return;
					}
					try {
						// Proceeds only when the qidian_fragment_pv tag is unset or false.
						if (null == rootView.getTag(R.id.qidian_fragment_pv) || null != rootView.getTag(R.id.qidian_fragment_pv) && !(boolean)rootView.getTag(R.id.qidian_fragment_pv)) {
							// This flag is what reportPageTimeData needs, and then clears, for a
							// ucs=true stay report. That pairs one exit report with this enter.
							QidianAnalysis.getInstance(activity).setViewTag(rootView, R.id.qidian_pv_ucs_true, true);
							String pageId = (String) rootView.getTag(PageLifecycleTracker.pageIdTagKey);
							if (TextUtils.isEmpty(pageId)) {
								// A fresh timestamp id is not in mPageIdMap, so such a page is
								// never marked as a back page.
								pageId = String.valueOf(System.currentTimeMillis());
							}
							PVReportInfo pvUrl = new PVReportInfo(activity, Contants.EVENT_TYPE_PV);
							pvUrl.ucs = "0";
							// Any name containing "WebFragment" is reported as "WEB".
							if (pageName.lastIndexOf("WebFragment") != -1) {
								pageName = "WEB";
							}
							String page = addParamAndSaveWithPVInfo(activity, pageId, pageName, pvUrl, true);

							// The callback receives the same JSON that was cached.
							StringCallback reportInterface = QidianAnalysis.getInstance(null).getReportCallback();
							if (null != reportInterface) {
								reportInterface.onResult(page);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}, 200);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void reportAutoPV(final Activity activity, final PVReportInfo info) {
		if (mHandler == null) {
			mHandler = new Handler();
		}
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				String pageName = ReportTracker.getPageName(activity, true);
        		if("MainActivity.MainHomeTabFragmentNew".equals(pageName) || "MainActivity".equals(pageName) ){
        			return;
        		}
				Logger.v("Delay has fragment page name:" + pageName + "," + Thread.currentThread().getName());
				if (checkIgnore(pageName)) {
					return;
				}
				View rootView = activity.getWindow().peekDecorView();
				if (rootView == null) {
					return;
				}
				// Unlike enterPage, this path neither checks nor sets the ucs view tags.
				String pageId = (String) rootView.getTag(PageLifecycleTracker.pageIdTagKey);
				if (TextUtils.isEmpty(pageId)) {
					pageId = String.valueOf(System.currentTimeMillis());
				}
				// The caller's name replaces the derived one only after the derived name has
				// passed the skip checks.
				if (info.pageName != null) {
					pageName = info.pageName;
				}
				// report=false, so the page map, mCurrentPageId and refPage stay unchanged, while
				// isBack is still computed from mPageIdMap.
				addParamAndSaveWithPVInfo(activity, pageId, pageName, info, false);

			}
		}, 200);

	}

	public void backgroundPage(Activity activity) {

	}

	public void exitPage(Activity activity, int type) {
		try {
			// Delegates with an empty page name and exit time, so both are derived inside
			// reportPageTimeData.
			reportPageTimeData(activity, type);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setPageEnterTime(Activity activity) {
		if (activity != null) {
			try {
				View rootView = activity.getWindow().peekDecorView();
				if (rootView != null) {
					// The stored timestamp string is later parsed as a long and subtracted from
					// the exit time.
					QidianAnalysis.getInstance(activity).setViewTag(rootView, R.id.qidian_page_time, DeviceIdUtil.currentTimestamp());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void clearPageEnterTime(Activity activity) {
		if (activity != null) {
			try {
				View rootView = activity.getWindow().peekDecorView();
				if (rootView != null) {
					// An empty value makes the next reportPageTimeData return without reporting.
					QidianAnalysis.getInstance(activity).setViewTag(rootView, R.id.qidian_page_time, "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public void clearPageId(Activity activity) {
		if (activity == null) {
			return;
		}
		try {
			String pageId = "";
			View rootView = activity.getWindow().peekDecorView();
			if (rootView != null) {
				pageId = (String) rootView.getTag(PageLifecycleTracker.pageIdTagKey);
				if (mPageIdMap != null && !TextUtils.isEmpty(pageId)) {
					// After removal, a later PV with this pageId gets isBack "0" again.
					mPageIdMap.remove(pageId);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void reportPageTimeData(Activity activity, int type) {
		reportPageTimeData(activity, type, "");
	}

	private void getBusinessId(Context context, PVReportInfo pvUrl) {
	}

	public void reportRNPV(String pageName) {
		if (checkIgnore(pageName)) {
			return;
		}
		// There is no activity here, so the context comes from QidianAnalysis and fillReportInfo
		// receives null.
		PVReportInfo pvUrl = new PVReportInfo(QidianAnalysis.getContext(), Contants.EVENT_TYPE_PV_RN);
		pvUrl.pageName = pageName;
		pvUrl.accessSequence = pvAccessSequencePlus();
		pvUrl.accessCount = mAccessCount;
		pvUrl.createTime = DeviceIdUtil.currentTimestamp();
		sCurrentAccessSequence = pvUrl.accessSequence;
		getBusinessId(QidianAnalysis.getContext().getApplicationContext(), pvUrl);
		// Every RN PV goes through setRefPage and may change the current page.
		setRefPage(pvUrl, pageName);
		ReportTracker log = ReportTracker.SingletonHolder.INSTANCE;
		log.fillReportInfo(null, pvUrl);
		log.fillPreRecord(pvUrl);
		log.cacheEvent(pvUrl.toJson());
	}

	public void reportH5PV(Activity activity, String title, String url) {
		// This activity-derived name only drives the refPage bookkeeping; the event itself always
		// says "WebActivity".
		String pageName = ReportTracker.getPageName(activity, false);
		String pageId = (String) activity.getWindow().peekDecorView().getTag(PageLifecycleTracker.pageIdTagKey);
		PVReportInfo pvUrl = new PVReportInfo(activity, Contants.EVENT_TYPE_PV_H5);
		pvUrl.pageId = pageId;
		pvUrl.pageName = "WebActivity";
		pvUrl.webViewURL = url;
		pvUrl.webViewTitle = title;
		pvUrl.accessSequence = QiDianPageReport.pvAccessSequencePlus();
		pvUrl.accessCount = QiDianPageReport.mAccessCount;
		pvUrl.jdu = "JsBridge";
		pvUrl.createTime = DeviceIdUtil.currentTimestamp();
		sCurrentAccessSequence = pvUrl.accessSequence;
		// Set before setRefPage so that, when the page changes, currentPar takes the URL.
		PageLifecycleTracker.qidianParams = url;
		setRefPage(pvUrl, pageName);
		ReportTracker.SingletonHolder.INSTANCE.cacheEvent(pvUrl.toJson());
		Logger.d("QiDianPageReport", pvUrl.toJson());
	}

	public void reportH5PV(Activity activity, String webViewTitle, String webViewURL, String jdu) {
		String pageName = ReportTracker.getPageName(activity, false);
		String pageId = (String) activity.getWindow().peekDecorView().getTag(PageLifecycleTracker.pageIdTagKey);
		PVReportInfo pvUrl = new PVReportInfo(activity, Contants.EVENT_TYPE_PV_H5);
		pvUrl.pageId = pageId;
		pvUrl.pageName = "WebActivity";
		pvUrl.webViewURL = webViewURL;
		pvUrl.webViewTitle = webViewTitle;
		pvUrl.accessSequence = QiDianPageReport.pvAccessSequencePlus();
		pvUrl.accessCount = QiDianPageReport.mAccessCount;
		// An empty jdu falls back to "JsBridge", the value the other overload always uses.
		pvUrl.jdu = TextUtils.isEmpty(jdu) ? "JsBridge" : jdu;
		pvUrl.createTime = DeviceIdUtil.currentTimestamp();
		sCurrentAccessSequence = pvUrl.accessSequence;
		PageLifecycleTracker.qidianParams = webViewURL;
		setRefPage(pvUrl, pageName);
		ReportTracker.SingletonHolder.INSTANCE.cacheEvent(pvUrl.toJson());
		Logger.d("reportH5PV ----" + pvUrl.toJson());
	}

	public void reportFragmentPV(Activity activity) {
		// An empty name makes the three-argument overload derive one from the activity.
		reportFragmentPV(activity, "");
	}

	public void reportFragmentPV(Activity activity, String pageName) {
		// Reports with ucs "1" unless the caller chooses otherwise.
		reportFragmentPV(activity, pageName, "1");
	}

	public void reportFragmentPV(final Activity activity, String pageName, String ucs) {

		if (activity == null) {
			return;
		}
		if (TextUtils.isEmpty(pageName)) {
			pageName = ReportTracker.getPageName(activity, true);
		}

		if("MainActivity.MainHomeTabFragmentNew".equals(pageName) || "MainActivity".equals(pageName) ){
			return;
		}
		if (checkIgnore(pageName)) {
			return;
		}
		if (pageName.lastIndexOf("WebFragment") != -1) {
			pageName = "WEB";
		}
		PVReportInfo pvUrl = new PVReportInfo(activity, Contants.EVENT_TYPE_PV);
		// report=true is passed below, so this PV updates the current/previous page map.
		pvUrl.ucs = ucs;
		addPVParamAndSave(activity, pageName, pvUrl, true);
	}

	public void reportFragmentPV(Activity activity, PVReportInfo info) {
		if (activity == null) {
			return;
		}
		String pageName = ReportTracker.getPageName(activity, true);

		if("MainActivity.MainHomeTabFragmentNew".equals(pageName) || "MainActivity".equals(pageName) ){
			return;
		}
		if (checkIgnore(pageName)) {
			return;
		}
		if (pageName.lastIndexOf("WebFragment") != -1) {
			pageName = "WEB";
		}
		// Applied after the skip checks, which use the name derived from the activity.
		if (info.pageName != null) {
			pageName = info.pageName;
		}
		addPVParamAndSave(activity, pageName, info, false);
	}

	public void reportPageTimeData(Activity activity, int type, String pageName) {
		reportPageTimeData(activity, type, pageName, "");
	}

	/**
	 * Synchronized, so reports of stay time for this instance run one at a time.
	 */
	public synchronized void reportPageTimeData(final Activity activity, final int type, String pageName, String exitTime) {
		try {
			boolean ucs = true;
			if (activity == null) {
				return;
			}
			View rootView = activity.getWindow().peekDecorView();
			if (null == rootView) {
				return;
			}
			String pageId = (String) rootView.getTag(PageLifecycleTracker.pageIdTagKey);
			// This is the enter time from setPageEnterTime; when it is missing or cleared, no stay
			// time is reported.
			String startTime = (String) rootView.getTag(R.id.qidian_page_time);
			Boolean ucs_true = (Boolean) rootView.getTag(R.id.qidian_pv_ucs_true);
			Boolean ucs_false = (Boolean) rootView.getTag(R.id.qidian_pv_ucs_false);
			String ucsPageName = (String) rootView.getTag(R.id.qidian_pv_pagename_ucs);
			if (TextUtils.isEmpty(startTime)) {
				return;
			}
			// A non-empty ucs page-name tag is used up (reset to "") and selects the ucs_false
			// path; otherwise the ucs_true flag from enterPage is needed. After enterPage, the
			// first exit finds ucs_true true, clears it and reports; a second exit then returns.
			if (TextUtils.isEmpty(ucsPageName)) {
				ucs = true;
			} else {
				rootView.setTag(R.id.qidian_pv_pagename_ucs, "");
				ucs = false;
			}
			if (ucs && !ucs_true) {
				return;
			}
			if (ucs && ucs_true) {
				QidianAnalysis.getInstance(activity).setViewTag(rootView, R.id.qidian_pv_ucs_true, false);
			} else if (!ucs && ucs_false) {
				if (ucs) {
					return;
				} else {
					QidianAnalysis.getInstance(activity).setViewTag(rootView, R.id.qidian_pv_ucs_false, false);
				}


			} else {
				return;
			}
			String endTime;
			if (TextUtils.isEmpty(exitTime)) {
				endTime = DeviceIdUtil.currentTimestamp();
			} else {
				endTime = exitTime;
			}
			// The event type is 701.
			PVReportInfo pvUrl = new PVReportInfo(activity, 701);
			pvUrl.pageId = pageId;
			// An explicit pageName wins, then the ucs page-name tag, then the name derived from
			// the activity.
			if (TextUtils.isEmpty(pageName)) {
				if (TextUtils.isEmpty(ucsPageName)) {
					pageName = ReportTracker.getPageName(activity, true);
				} else {
					pageName = ucsPageName;
				}
			}
			pvUrl.ucs = TextUtils.isEmpty(ucsPageName) ? "0" : "1";
			if (pageName.lastIndexOf("WebFragment") != -1) {
				pageName = "WEB";
			}
			pvUrl.pageName = pageName;
			// The ref values come from the stored previous page, and refpar is Gson-encoded by
			// getRefPar.
			pvUrl.refPage = getRefPage();
			pvUrl.refpar = getRefPar();
			// If this page is the latest one reported, the current sequence is used; otherwise one
			// later PV is assumed. For example, A is reported at 5 and B at 6, so A's exit gets 6
			// - 1 = 5.
			if (TextUtils.equals(pageId, mCurrentPageId)) {
				pvUrl.accessSequence = sPvAccessSequence;
			} else {
				pvUrl.accessSequence = sPvAccessSequence - 1;
			}
			pvUrl.accessCount = mAccessCount;
			// The two timestamp strings are parsed and subtracted; a NumberFormatException is
			// caught below, and nothing is reported.
			long pageTime = Long.parseLong(endTime) - Long.parseLong(startTime);
			String sty = String.valueOf(pageTime);
			pvUrl.sty = sty;
			if (TextUtils.isEmpty(sty)) {
				return;
			}
			pvUrl.clt = type;
			// The converter just returns the PVReportInfo built above, with no event part.
			QidianAnalysis.QiDianDataConverter converter = new QidianAnalysis.QiDianDataConverter() {
				@Override
				public PVReportInfo converPVData() {
					return pvUrl;
				}

				@Override
				public EventReportInfo converEventData() {
					return null;
				}
			};
			QidianAnalysis.getInstance(activity).reportPVDataWithConverter(converter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void init(Context context) {
		// Each call raises the stored visit count, so it is meant to run once per launch.
		accessCountPlus(context);
	}

	/**
	 * 访次累计，累计结果存储起来，保证访次在app重启后值不变
	 */
	public void accessCountPlus(Context context) {
		if (mStorge == null) {
			mStorge = new PrefsHelper(context, "jdjr_accessCount", true);
		}
		long access_count = 0L;
		try {
			// If the read fails, counting starts from 0, so the result is 1.
			access_count = mStorge.prefs.getLong("access_count", 0L);
		} catch (Exception e) {
			// 读取失败时从0开始累计
		}
		// For example, a stored 41 becomes 42; it is written back with apply, so the write is
		// asynchronous.
		access_count++;
		mAccessCount = access_count;
		SharedPreferences.Editor editor = mStorge.prefs.edit();
		editor.putLong("access_count", access_count);
		editor.apply();
		Logger.v("----访次 +1------：" + mAccessCount + "时间：" + DeviceIdUtil.currentTimestamp());
	}

	/**
	 * 获取当前页面的pageName
	 * @return
	 */
	public String getCurrentPage() {
		if (mPageNameMap == null) {
			return "";
		} else {
			// Returns "" when nothing has been recorded yet.
			return mPageNameMap.containsKey("currentPage") ? mPageNameMap.get("currentPage")
					: "";
		}
	}
	/**
	 * 获取当前页面的参数
	 * @return
	 */
	public String getCurrentPar() {
		if (mPageNameMap == null) {
			return "";
		} else {
			return mPageNameMap.containsKey("currentPar") ? mPageNameMap.get("currentPar")
					: "";
		}
	}
	/**
	 * 获取当前页面的refPage
	 * @return
	 */
	public String getRefPage() {
		if (mPageNameMap == null) {
			return "";
		} else {
			// Unlike getCurrentPage, an empty stored value is also returned as "".
			return (mPageNameMap.containsKey("prePage") && !TextUtils.isEmpty(mPageNameMap.get("prePage"))) ? mPageNameMap.get("prePage") : "";
		}
	}
	/**
	 * 获取当前页面的refPar
	 * @return
	 */
	public String getRefPar() {
		Gson gson = new Gson();
		if (mPageNameMap == null) {
			return "";
		} else {
			// The previous parameters are returned as a Gson JSON string, so a stored x comes back
			// as "x", quotes included.
			return (mPageNameMap.containsKey("prePar") && !TextUtils.isEmpty(mPageNameMap.get("prePar"))) ? gson.toJson(mPageNameMap.get("prePar")) : "";
		}
	}

	public String getReportPage() {
		if (mPageNameMap == null) {
			return "";
		} else {
			// This is the reportName from the last setRefPage call, which may be "".
			return mPageNameMap.containsKey("reportName") ? mPageNameMap.get("reportName")
					: "";
		}
	}

	public void setRefPage (PVReportInfo pvUrl, String pageName) {
			setRefPage(pvUrl, pageName, "");
	}

	/**
	 * On the first call the page is only stored, and pvUrl gets no ref. A repeat of the current
	 * page reuses prePage/prePar. A new page shifts current to previous and becomes current. For
	 * example, A, B, B: the first B gets ref A; the second B also gets ref A.
	 */
	public void setRefPage(PVReportInfo pvUrl, String pageName, String reportName) {
		if (mPageNameMap == null) {
			mPageNameMap = new HashMap<>();
		}
		// A non-empty reportName replaces an empty pageName.
		if (!TextUtils.isEmpty(reportName) && TextUtils.isEmpty(pageName)) {
			pageName = reportName;
		}
		// Overwritten on every call, even with "".
		mPageNameMap.put("reportName", reportName);
		if (!mPageNameMap.containsKey("currentPage") || TextUtils.isEmpty(mPageNameMap.get("currentPage"))) {
			mPageNameMap.put("currentPage", pageName);
			mPageNameMap.put("currentPar",PageLifecycleTracker.qidianParams);
		} else {
			if (mPageNameMap.containsKey("currentPage") && !TextUtils.isEmpty(mPageNameMap.get("currentPage"))) {
				if (pageName.equals(mPageNameMap.get("currentPage"))) {
					if (mPageNameMap.containsKey("prePage") && !(TextUtils.isEmpty(mPageNameMap.get("prePage")))) {
						pvUrl.refPage = mPageNameMap.get("prePage");
						pvUrl.refpar = mPageNameMap.get("prePar");
					}
				} else {
					pvUrl.refPage = mPageNameMap.get("currentPage");
					pvUrl.refpar = mPageNameMap.get("currentPar");
					mPageNameMap.put("prePage", pvUrl.refPage);
					mPageNameMap.put("prePar", pvUrl.refpar);
					mPageNameMap.put("currentPage", pageName);
					mPageNameMap.put("currentPar", PageLifecycleTracker.qidianParams);
				}
			}
		}
	}


	private boolean checkIgnore(String pageName) {
		boolean ignore = false;
		// Membership in the WhiteListManager list is what makes a page be skipped.
		if (WhiteListManager.getInstance().isInWhiteList(pageName)) {
			ignore = true;
		}
		return ignore;
	}

	private boolean hasFragment(String activtiyName) {
        // True only for the two activity names added in the static block.
        if (hasTabsFragmentActivitys != null && hasTabsFragmentActivitys.contains(activtiyName)) {
            return true;
        }
        return false;
    }

}
