/*
 * Stateless helpers that read device, telephony, network and package details through the passed
 * Context, or open system screens through Intents. Each method fetches its system service again on
 * every call and keeps no state, so the methods can be called in any order. Several telephony
 * reads return null when a permission check fails, and getProvidersName returns an empty string
 * when its read throws. getPkgList and getAppName let NameNotFoundException reach the caller.
 * getNetIp picks between getGPRSIp and getWifiIp, and getWifiIp formats its address with int2ip.
 */
package cn.com.soltenia.android.common.utils

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.pm.PackageInfoCompat

import java.io.File
import java.net.NetworkInterface
import java.net.SocketException
import java.util.ArrayList
import java.util.regex.Pattern

object PhoneUtil {

    /**
     * The letter case differs from one constant to the next, so an exact comparison with
     * Build.BRAND only matches when the case matches too; no method in this object reads them.
     */
    const val PHONE_HUAWEI = "Huawei"
    const val PHONE_SAMSUNG = "samsung"
    const val PHONE_OPPO = "OPPO"
    const val PHONE_VIVO = "VIVO"
    const val PHONE_XIAOMI = "xiaomi"
    const val PHONE_HONGMI = "redmi"
    const val PHONE_MEIZU = "Meizu"
    const val PHONE_HONOR = "HONOR"
    const val PHONE_NOVA = "nova"

    /**
     * 获取手机号码
     */
    fun getPhoneNumber(mContext: Context): String? {
        val telephonyManager = mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Returns null only when READ_SMS, READ_PHONE_NUMBERS and READ_PHONE_STATE are all denied;
        // if any one of them is granted, line1Number is read directly, and it may itself be null
        // or empty.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        return telephonyManager.line1Number
    }

    /**
     * 获取手机运营商
     */
    fun getProvidersName(mContext: Context): String {
        val telephonyManager = mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Stays empty when no prefix matches or when the read fails, so an unknown carrier gives
        // "" rather than null.
        var providerName = ""
        try {
            // Without the phone-state permission this throws a SecurityException, caught below.
            val imsi = telephonyManager.subscriberId
            // Only leading digits of the IMSI are compared; a null ID makes startsWith throw, and
            // the catch below turns that into the empty result.
            if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                //中国移动
                providerName = "中国移动"
            } else if (imsi.startsWith("46001")) {
                //中国联通
                providerName = "中国联通"
            } else if (imsi.startsWith("46003")) {
                //中国电信
                providerName = "中国电信"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return providerName
    }

    /**
     * 跳转系统设置权限页
     */
    fun startPermissionSettingActivity(mContext: Activity) {
        val intent = Intent()
        // The flag is added before the version branch, so both kinds of intent carry it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // On GINGERBREAD and later, the app-details screen is chosen by a package: URI; the
        // FROYO-and-below branch names the settings class directly and passes the package as an
        // extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", mContext.packageName, null)
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.action = Intent.ACTION_VIEW
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails")
            intent.putExtra("com.android.settings.ApplicationPkgName", mContext.packageName)
        }
        mContext.startActivity(intent)
    }

    /**
     * 使用程序对手机号隐藏处理
     *
     * @param phoneNumber 用户输入手机号
     * @return 只显示前三位后四位[只输11位]
     */
    fun hidePhoneNumber(phoneNumber: String): String? {
        // Validation runs first, so any input that isPhoneNumber rejects yields null rather than a
        // partly masked string.
        if (!isPhoneNumber(phoneNumber))
            return null
        val returnValue = StringBuffer()
        val length = phoneNumber.length
        // Digits 0–2 and 7–10 are kept and 3–6 masked, so "13812345678" becomes "138****5678".
        for (i in 0 until length) {
            if (i < 3 || i > 6) {

                returnValue.append(phoneNumber[i])
            } else {
                returnValue.append("*")
            }
        }
        return returnValue.toString()
    }

    /**
     * 是否是合法的手机号
     * @param phoneNumber
     * @return true/false
     */
    fun isPhoneNumber(phoneNumber: String): Boolean {
        // The regex on its own also demands 11 characters: 1, then a digit 3 to 9, then nine
        // digits. For example "13812345678" passes and "12812345678" fails.
        if (phoneNumber.length != 11)
            return false
        val regex = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$"
        // The pattern is compiled again on every call.
        val p = Pattern.compile(regex)
        val m = p.matcher(phoneNumber)
        return m.matches()
    }

    /**
     * 拨打电话
     *
     * @param phoneNumber 用户手机号码
     */
    fun dialPhone(mContext: Activity, phoneNumber: String) {
        // Empty input returns without starting anything; ACTION_DIAL only opens the dialer with
        // the number filled in and does not place the call.
        if (TextUtils.isEmpty(phoneNumber))
            return
        val dialPhoneIntent = Intent(Intent.ACTION_DIAL)
        dialPhoneIntent.data = Uri.parse("tel:$phoneNumber")
        mContext.startActivity(dialPhoneIntent)
    }

    /**
     * 隐藏虚拟键盘
     *
     * @param mContext 窗口对象
     */
    fun hideKeyboard(mContext: Activity) {
        // Without a focused view there is no window token to pass, so the keyboard is left as it
        // is.
        val view = mContext.currentFocus
        if (view != null) {
            val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 显示虚拟键盘
     */
    fun showKeyboard(mContext: Activity, editText: EditText) {
        // The EditText is made focusable and is focused first, because showSoftInput acts on the
        // view that holds input focus.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 获取网络类型（wifi /mobile）
     */
    fun getConnectedType(context: Context?): Int {
        // Returns the active network's ConnectivityManager type constant, such as TYPE_WIFI or
        // TYPE_MOBILE, or -1 for a null context, for no active network, or for a network that is
        // not available.
        if (context != null) {
            val mConnectivityManager = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val mNetworkInfo = mConnectivityManager.activeNetworkInfo
            if (mNetworkInfo != null && mNetworkInfo.isAvailable) {
                return mNetworkInfo.type
            }
        }
        return -1
    }

    /**
     * 获取手机本地 IP地址
     */
    fun getNetIp(mContext: Context): String {
        val connectivityManager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        val wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        var ip = ""
        // Both checks run in turn, so with mobile and Wi-Fi both connected the Wi-Fi address
        // overwrites the mobile one; with neither connected the result is "".
        if (mobile != null && mobile.isConnected) {
            ip = getGPRSIp()
            MLog.i("gprs ip = $ip")
        }
        if (wifi != null && wifi.isConnected) {
            ip = getWifiIp(mContext)
            MLog.i("wifi ip = $ip")
        }
        return ip
    }

    /**
     * 获取手机连接wifi后的IP地址
     */
    fun getWifiIp(context: Context): String {
        var ip: String
        try {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            // ipAddress holds the first octet in its lowest byte, which is the order int2ip
            // unpacks.
            ip = int2ip(wifiInfo.ipAddress)
        } catch (ex: Exception) {
            // On failure the result is a message with the exception text appended, not an empty
            // string, so callers cannot detect the failure by checking for emptiness.
            ip = " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!" + ex.message
        }
        return ip
    }

    /**
     * 获取手机连接gprs后的IP地址
     */
    fun getGPRSIp(): String {
        // 枚举网卡
        try {
            // Returns the first non-loopback address of the first interface that has one, in
            // enumeration order; no filter is applied on interface type or address family, so this
            // can be an IPv6 or a Wi-Fi address.
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                // 得到每一个网络接口绑定的所有ip
                val ipEnum = intf.inetAddresses
                // 遍历每一个接口绑定的所有ip
                while (ipEnum.hasMoreElements()) {
                    val ip = ipEnum.nextElement()
                    if (!ip.isLoopbackAddress) {
                        return ip.hostAddress.toString()
                    }
                }
            }
        } catch (ex: SocketException) {
        }

        // Reached when no non-loopback address exists or when enumeration throws SocketException.
        return ""
    }

    // 将int ip转换成xxx.xxx.xxx.xxx的形式
    private fun int2ip(ipInt: Int): String {
        val sb = StringBuilder()
        sb.append(ipInt and 0xFF).append('.')
        sb.append(ipInt shr 8 and 0xFF).append('.')
        sb.append(ipInt shr 16 and 0xFF).append('.')
        sb.append(ipInt shr 24 and 0xFF)
        return sb.toString()
    }

    /**
     * 获取手机IMEI码
     */
    fun getIMEICode(mContext: Context): String? {
        val telManager = mContext.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Returns null without READ_PHONE_STATE; deviceId is read only after the check passes.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        return telManager.deviceId
    }

    /**
     * 获取手机IMSI码
     */
    fun getIMSI(mContext: Context): String? {
        val telManager = mContext.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Uses the same permission gate as getIMEICode and returns the subscriber ID whose prefix
        // getProvidersName inspects.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        return telManager.subscriberId
    }

    /**
     * 获取应用版本号
     */
    fun getVersionCode(mContext: Context): Int {
        // Stays 0 if the app's own package cannot be found.
        var versionCode = 0
        val packageManager = mContext.packageManager
        try {
            val packageInfo = packageManager.getPackageInfo(mContext.packageName, PackageManager.GET_ACTIVITIES)
            // toInt keeps only the low 32 bits of the long version code.
            versionCode = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * 获取应用版本名称
     */
    fun getVersionName(mContext: Context): String {
        // "1.0.0" is returned both when the lookup fails and when the package has no versionName.
        var versionName = "1.0.0"
        val packageManager = mContext.packageManager
        try {
            val packageInfo = packageManager.getPackageInfo(mContext.packageName, 0)
            versionName = packageInfo.versionName ?: versionName
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * 检测应用是否安装
     */
    fun isPkgInstalled(mContext: Context, pkgName: String): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            // A package counts as installed when this lookup returns without
            // NameNotFoundException; a missing package also prints a stack trace on every call.
            packageInfo = mContext.packageManager.getPackageInfo(pkgName, 0)
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
        }
        return packageInfo != null
    }

    /**
     * 程序是否在后台运行
     */
    fun isRunBackground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the process named exactly like the package is checked. True requires importance
        // equal to IMPORTANCE_BACKGROUND, so any other importance value returns false.
        for (appProcess in am.runningAppProcesses) {
            if (appProcess.processName == context.packageName) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 获取设备品牌
     */
    fun getDeviceBrand(): String {
        return Build.BRAND
    }

    /**
     * 获取设备型号
     */
    fun getDeviceModel(): String {
        return Build.MODEL
    }

    /**
     * 系统安装程序
     */
    fun installApk(mContext: Activity, file: File) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val uri: Uri
            // From N on, the URI comes from FileUtil.file2Uri and the intent carries
            // FLAG_GRANT_READ_URI_PERMISSION; earlier versions pass the raw file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //7.0及以上版本 【Nougat】
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                uri = FileUtil.file2Uri(mContext, file)
            } else {
                uri = Uri.fromFile(file)
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            // Each activity that resolves the install intent is also granted read and write access
            // to the URI explicitly, in addition to the flag on the intent.
            val resInfoList = mContext.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                mContext.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            mContext.startActivity(intent)
        } catch (e: Exception) {
            // Any failure, including no activity able to handle the intent, is only printed, and
            // the caller is not told.
            e.printStackTrace()
        }
    }

    /**
     * 检测用户是否打开应用的推送通知权限
     */
    fun checkPushSwitchStatus(mContext: Activity): Boolean {
        val notificationCompat = NotificationManagerCompat.from(mContext)
        // This reports only the app-wide notification switch, not individual channels.
        return notificationCompat.areNotificationsEnabled()
    }

    /**
     * 判断一个服务是否正在运行
     */
    fun isServiceRunning(mContext: Context, clazzName: String): Boolean {
        val activityManager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // At most 100 running services are examined, and a match compares the service's class name
        // exactly with clazzName.
        val runningServices = activityManager.getRunningServices(100)
        if (runningServices != null && runningServices.size > 0) {
            for (runningServiceInfo in runningServices) {
                if (runningServiceInfo.service.className == clazzName)
                    return true
            }
        }
        return false
    }

    /**
     * 获取应用列表
     */
    @Throws(NameNotFoundException::class)
    fun getPkgList(mContext: Context): ArrayList<String> {
        val pkgArrayList = ArrayList<String>()
        val packageManager = mContext.packageManager
        val packageList = packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES)
        for (packageInfo in packageList) {
            val firstInstallTime = packageInfo.firstInstallTime
            val versionName = packageInfo.versionName
            val packageName = packageInfo.packageName
            // A NameNotFoundException from getAppName for any package fails the whole call.
            // Install time, version and label are only logged; only package names go into the
            // list.
            val appName = getAppName(mContext, packageName)
            MLog.i("time = $firstInstallTime, version = $versionName, name = $packageName, appName = $appName")
            pkgArrayList.add(packageName)
        }
        MLog.i("app count = " + pkgArrayList.size)
        return pkgArrayList
    }

    /**
     * 根据包名获取app name
     */
    @Throws(NameNotFoundException::class)
    fun getAppName(mContext: Context, pkgName: String): String {
        val packageManager = mContext.packageManager
        val applicationInfo = packageManager.getApplicationInfo(pkgName, 0)
        // loadLabel returns a CharSequence, hence the toString.
        return applicationInfo.loadLabel(packageManager).toString()
    }

    /**
     * 获取短信
     */
    fun getPhoneSms(mContext: Context) {
        val resolver = mContext.contentResolver
        val projection = arrayOf<String>("_id", "address", "person", "body", "date", "type")
        // Reads the inbox newest first by date. Each row is only logged and nothing is returned;
        // an empty inbox just logs nothing.
        val cursor = resolver.query(Uri.parse("content://sms/inbox"), projection, null, null, "date desc")
        if (cursor == null) {
            return
        }
        while (cursor.moveToNext()) {
            val sender = cursor.getString(cursor.getColumnIndex("address")) // 发件人
            val ppName = cursor.getString(cursor.getColumnIndex("person")) // 发件人姓名
            val body = cursor.getString(cursor.getColumnIndex("body"))  // 消息内容
            val date = cursor.getString(cursor.getColumnIndex("date"))  // 接受日期
            MLog.i("sender = $sender, name = $ppName, body = $body, date = $date")
        }
        // The cursor is closed after the last row has been read.
        cursor.close()

    }

    /**
     * 发送短信
     */
    fun sendSms(phone: String, msg: String) {
        // An empty phone returns without sending anything.
        if (TextUtils.isEmpty(phone)) {
            return
        }
        val mSms = SmsManager.getDefault()
        //当短信较长时，拆分为多个短信
        val divideMsgs = mSms.divideMessage(msg)
        //使用sendMultipartTextMessage方法进行发送，不经过Intent传递
        mSms.sendMultipartTextMessage(phone, null, divideMsgs, null, null)
    }
}
