package app.risk.imei;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.config.AppConfig;
import app.util2.AppUtils;

import java.lang.reflect.Method;

public class ImeiReader {
    // Number of failed lookups during the current getImei call
    public static int failureCount;

    // Accepts an IMEI with a valid Luhn check digit or a MEID (hex check digit, or 14 chars starting with A, F or 9)
    public static boolean isValidImei(String str) {
        boolean meidValid = false;
        boolean meidResult = true;
        boolean valid;
        try {
            String imei = str;
            if (str.length() == 17) {
                imei = str.substring(0, 15);
            }
            if (imei.length() == 15) {
                String checkDigit = imei.substring(14, 15);
                char[] charArray = imei.substring(0, 14).toCharArray();
                int sum = 0;
                for (int i = 0; i < charArray.length; i++) {
                    int digit = Integer.parseInt(String.valueOf(charArray[i]));
                    i++;
                    int doubled = Integer.parseInt(String.valueOf(charArray[i])) * 2;
                    if (doubled >= 10) {
                        doubled -= 9;
                    }
                    sum += digit + doubled;
                }
                int remainder = sum % 10;
                valid = ("" + (remainder == 0 ? 0 : 10 - remainder)).equals(checkDigit);
            } else {
                valid = false;
            }
        } catch (Throwable th) {
            valid = false;
        }
        if (!valid) {
            try {
                String meid = str.toUpperCase();
                if (meid.length() == 16 || meid.length() == 17) {
                    meid = meid.substring(2, meid.length());
                }
                if (meid.length() == 15) {
                    String checkDigit = meid.substring(14, 15);
                    meid = meid.substring(0, 14);
                    int sum = 0;
                    for (int i = 0; i < meid.length(); i++) {
                        int digit = Integer.parseInt(meid.substring(i, i + 1), 16);
                        if (i % 2 != 0) {
                            int doubled = digit * 2;
                            sum += doubled % 16;
                            digit = doubled / 16;
                        }
                        sum += digit;
                    }
                    int expected = sum % 16 == 0 ? 0 : 16 - sum % 16;
                    if (Integer.parseInt(checkDigit, 16) == expected) {
                        meidValid = true;
                    }
                }
                if (meid.length() == 14) {
                    if (!meid.startsWith("A") && !meid.startsWith("F") && !meid.startsWith("9")) {
                        meidResult = meidValid;
                    }
                } else {
                    meidResult = meidValid;
                }
            } catch (Throwable th) {
                meidResult = meidValid;
            }
            valid = meidResult;
        }
        return valid;
    }

    public static String getImei(Context context) {
        String result = "";
        if (context != null) {
            String imei;
            if (Build.VERSION.SDK_INT < 28) {
                imei = "";
                // Raw binder transaction against the telephony service
                try {
                    Method getService = Class.forName("android.os.ServiceManager").getDeclaredMethod("getService", String.class);
                    getService.setAccessible(true);
                    IBinder iBinder = (IBinder) getService.invoke(null, "phone");
                    Method asInterface = Class.forName("com.android.internal.telephony.ITelephony$Stub").getDeclaredMethod("asInterface", IBinder.class);
                    asInterface.setAccessible(true);
                    Object telephony = asInterface.invoke(null, iBinder);
                    try {
                        if (telephony.getClass().getDeclaredMethod("getDeviceId", String.class) != null) {
                            imei = transactDeviceId(context.getPackageName(), iBinder, AppUtils.getBinderDescriptor(telephony), AppUtils.getEnclosingIntField(telephony, "TRANSACTION_getDeviceId"));
                        } else {
                            imei = "";
                        }
                    } catch (Exception e) {
                        imei = "";
                    }
                    try {
                        if (telephony.getClass().getDeclaredMethod("getDeviceId") != null) {
                            imei = transactDeviceId("", iBinder, AppUtils.getBinderDescriptor(telephony), AppUtils.getEnclosingIntField(telephony, "TRANSACTION_getDeviceId"));
                        }
                    } catch (Exception e) {
                        failureCount++;
                    }
                } catch (Exception e) {
                    failureCount++;
                }
                // Raw binder transaction against the subscriber info service
                if (!isValidImei(imei)) {
                    imei = "";
                    try {
                        Method getService = Class.forName("android.os.ServiceManager").getDeclaredMethod("getService", String.class);
                        getService.setAccessible(true);
                        IBinder iBinder = (IBinder) getService.invoke(null, "iphonesubinfo");
                        Method asInterface = Class.forName("com.android.internal.telephony.IPhoneSubInfo$Stub").getDeclaredMethod("asInterface", IBinder.class);
                        asInterface.setAccessible(true);
                        Object subInfo = asInterface.invoke(null, iBinder);
                        try {
                            if (subInfo.getClass().getDeclaredMethod("getDeviceId", String.class) != null) {
                                imei = transactDeviceId(context.getPackageName(), iBinder, AppUtils.getBinderDescriptor(subInfo), AppUtils.getEnclosingIntField(subInfo, "TRANSACTION_getDeviceId"));
                            } else {
                                imei = "";
                            }
                        } catch (Exception e) {
                            imei = "";
                        }
                        try {
                            if (subInfo.getClass().getDeclaredMethod("getDeviceId") != null) {
                                imei = transactDeviceId("", iBinder, AppUtils.getBinderDescriptor(subInfo), AppUtils.getEnclosingIntField(subInfo, "TRANSACTION_getDeviceId"));
                            }
                        } catch (Exception e) {
                            failureCount++;
                        }
                    } catch (Exception e) {
                        failureCount++;
                    }
                }
                // Reflective call on the telephony service interface
                if (!isValidImei(imei)) {
                    try {
                        Method getService = Class.forName("android.os.ServiceManager").getDeclaredMethod("getService", String.class);
                        getService.setAccessible(true);
                        IBinder iBinder = (IBinder) getService.invoke(null, "phone");
                        Method asInterface = Class.forName("com.android.internal.telephony.ITelephony$Stub").getDeclaredMethod("asInterface", IBinder.class);
                        asInterface.setAccessible(true);
                        Object telephony = asInterface.invoke(null, iBinder);
                        boolean found = false;
                        try {
                            Method declaredMethod = telephony.getClass().getDeclaredMethod("getDeviceId", String.class);
                            if (declaredMethod != null) {
                                imei = (String) declaredMethod.invoke(telephony, context.getPackageName());
                                found = true;
                            }
                        } catch (Exception e) {
                        }
                        if (!found) {
                            Method declaredMethod2 = telephony.getClass().getDeclaredMethod("getDeviceId");
                            if (declaredMethod2 != null) {
                                imei = (String) declaredMethod2.invoke(telephony);
                            } else {
                                imei = "";
                            }
                        }
                    } catch (Exception e) {
                        failureCount++;
                        imei = "";
                    }
                }
                // Reflective call on the subscriber info service interface
                if (!isValidImei(imei)) {
                    try {
                        Method getService = Class.forName("android.os.ServiceManager").getDeclaredMethod("getService", String.class);
                        getService.setAccessible(true);
                        IBinder iBinder = (IBinder) getService.invoke(null, "iphonesubinfo");
                        Method asInterface = Class.forName("com.android.internal.telephony.IPhoneSubInfo$Stub").getDeclaredMethod("asInterface", IBinder.class);
                        asInterface.setAccessible(true);
                        Object subInfo = asInterface.invoke(null, iBinder);
                        boolean found = false;
                        try {
                            Method declaredMethod3 = subInfo.getClass().getDeclaredMethod("getDeviceId", String.class);
                            if (declaredMethod3 != null) {
                                imei = (String) declaredMethod3.invoke(subInfo, context.getPackageName());
                                found = true;
                            }
                        } catch (Exception e) {
                        }
                        if (!found) {
                            Method declaredMethod4 = subInfo.getClass().getDeclaredMethod("getDeviceId");
                            if (declaredMethod4 != null) {
                                imei = (String) declaredMethod4.invoke(subInfo);
                            } else {
                                imei = "";
                            }
                        }
                    } catch (Exception e) {
                        failureCount++;
                        imei = "";
                    }
                }
                // Hidden TelephonyManager.getITelephony()
                if (!isValidImei(imei)) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    try {
                        Method declaredMethod5 = TelephonyManager.class.getDeclaredMethod("getITelephony");
                        declaredMethod5.setAccessible(true);
                        Object telephony = declaredMethod5.invoke(telephonyManager);
                        telephony.getClass().getDeclaredMethod("asBinder").setAccessible(true);
                        boolean found = false;
                        try {
                            Method declaredMethod6 = telephony.getClass().getDeclaredMethod("getDeviceId", String.class);
                            if (declaredMethod6 != null) {
                                imei = (String) declaredMethod6.invoke(telephony, context.getPackageName());
                                found = true;
                            }
                        } catch (Exception e) {
                        }
                        if (!found) {
                            Method declaredMethod7 = telephony.getClass().getDeclaredMethod("getDeviceId");
                            if (declaredMethod7 != null) {
                                imei = (String) declaredMethod7.invoke(telephony);
                            } else {
                                imei = "";
                            }
                        }
                    } catch (Exception e) {
                        failureCount++;
                        imei = "";
                    }
                }
                // Hidden TelephonyManager.getSubscriberInfo()
                if (!isValidImei(imei)) {
                    TelephonyManager telephonyManager2 = (TelephonyManager) context.getSystemService("phone");
                    try {
                        Method declaredMethod8 = TelephonyManager.class.getDeclaredMethod("getSubscriberInfo");
                        declaredMethod8.setAccessible(true);
                        Object subInfo = declaredMethod8.invoke(telephonyManager2);
                        boolean found = false;
                        try {
                            Method declaredMethod9 = subInfo.getClass().getDeclaredMethod("getDeviceId", String.class);
                            if (declaredMethod9 != null) {
                                imei = (String) declaredMethod9.invoke(subInfo, context.getPackageName());
                                found = true;
                            }
                        } catch (Exception e) {
                        }
                        if (!found) {
                            Method declaredMethod10 = subInfo.getClass().getDeclaredMethod("getDeviceId");
                            if (declaredMethod10 != null) {
                                imei = (String) declaredMethod10.invoke(subInfo);
                            } else {
                                imei = "";
                            }
                        }
                    } catch (Exception e) {
                        failureCount++;
                        imei = "";
                    }
                }
                if (!isValidImei(imei)) {
                    imei = "";
                }
            } else {
                imei = "";
            }
            // Every lookup failed
            if (failureCount == 6) {
                AppConfig.value = 1 | AppConfig.value;
            }
            failureCount = 0;
            if (TextUtils.isEmpty(imei)) {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null && packageManager.checkPermission("android.permission.READ_PHONE_STATE", context.getPackageName()) == 0) {
                    TelephonyManager telephonyManager3 = (TelephonyManager) context.getSystemService("phone");
                    if (telephonyManager3 != null) {
                        try {
                            imei = telephonyManager3.getDeviceId();
                        } catch (SecurityException e) {
                            imei = null;
                        }
                        if (imei == null) {
                            return result;
                        }
                    }
                }
            }
            result = imei;
        }
        return result;
    }

    public static String transactDeviceId(String str, IBinder iBinder, String descriptor, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(descriptor);
            if (!TextUtils.isEmpty(str)) {
                obtain.writeString(str);
            }
            iBinder.transact(code, obtain, obtain2, 0);
            obtain2.readException();
            String readString = obtain2.readString();
            obtain2.recycle();
            obtain.recycle();
            return readString;
        } catch (Throwable th) {
            obtain2.recycle();
            obtain.recycle();
            throw th;
        }
    }
}
