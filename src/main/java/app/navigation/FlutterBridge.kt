/*
 * Connects native Android code to a Flutter engine cached under one fixed key. createEngine must
 * run first, because it starts Dart main and caches the engine; registerHeaderChannel and
 * startFlutterActivity both fetch that engine with !!, which throws if it is absent.
 * registerHeaderChannel answers Flutter calls on the "flutter.dev/header" channel and stores each
 * call's reply handle in results. The three picker openers start screens with request codes 4100
 * to 4102, and onActivityResult sends their "data" string back through that stored handle.
 */
package app.navigation

import navigation.ActivityJump

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Message
import androidx.fragment.app.Fragment
import app.config.ServerConfig
import headers.LcHeadHelper
import ig.HttpConfig
import ig.UrlEncoder
import app.user.UserManager
import app.util2.ObserverRegistry
import com.evtevia.trip.net.ads.HeaderManager
import com.daltaza.fkb.saas.android.activity.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

/**
 * Flutter原生交互
 */
class FlutterBridge {

    companion object BridgeHelper {

        /**
         * Holds the reply handle of the most recent call on the header channel, and each new call
         * overwrites it. Because it is lateinit, reading it before any call has arrived throws.
         */
        lateinit var results: MethodChannel.Result

        /**
         * 注册原生给 Flutter 接口
         */
        fun registerHeaderChannel(fragment: Fragment) {
            //通过指定ID获取一个FlutterEngine
            val flutterEngine = FlutterEngineCache.getInstance().get("my_engine_id")!!
            // Setting a handler on this channel replaces any handler earlier registered under this
            // name on the engine, so calling this method again rebinds it.
            val channel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "flutter.dev/header")
            // The handler captures only the application context, so it does not keep the fragment
            // alive.
            val appContext = fragment.requireContext().applicationContext
            // Every incoming call first stores its reply handle, so a later onActivityResult
            // answers whichever call came last.
            channel.setMethodCallHandler { call, result ->
                BridgeHelper.results = result
                when (call.method) {
                    "getHeaders" -> {
                        val headerHelper = LcHeadHelper.getInstance()
                        // The current token is written into the shared LcHeadHelper instance
                        // before its headers are returned, so the singleton keeps that token
                        // afterwards.
                        headerHelper.putHeader(
                            "token",
                            UserManager.getInstance(appContext).getToken2()
                        )
                        result.success(headerHelper.headers)
                    }

                    "getUniID" -> {
                        result.success(HeaderManager.getInstance().getFirstString())
                    }

                    "getCurrentUserID" -> {
                        result.success(UserManager.getInstance(appContext).getUserId2())
                    }

                    "getCompanyId" -> {
                        result.success(UserManager.getInstance(appContext).getOrgId2())
                    }

                    "finish" -> {
                        // Notifies observers under a key equal to the method name. Of the branches
                        // that dispatch to observers, only this one replies to Flutter straight
                        // away.
                        ObserverRegistry.getInstance()
                            .dispatch("finish", Message())
                        result.success("finish")
                    }

                    "showDialog" -> {
                        ObserverRegistry.getInstance()
                            .dispatch("showDialog", Message())
                    }

                    "dismissDialog" -> {
                        ObserverRegistry.getInstance()
                            .dispatch("dismissDialog", Message())
                    }

                    "getSmsVerificationResult" -> {
                        ObserverRegistry.getInstance().dispatch("getSmsVerificationResult", Message().apply {
                            // The arguments must be a String; any other value makes this cast
                            // throw inside the handler.
                            obj = call.arguments as String
                        })
                    }

                    "rSADecrypt" -> {
                        // When HttpConfig reports encryption off, the argument is echoed back
                        // unchanged; otherwise it passes through UrlEncoder.decrypt.
                        val content = if (HttpConfig.isEncrypted()) {
                            UrlEncoder.decrypt(call.arguments as String)
                        } else {
                            call.arguments as String
                        }
                        result.success(content)
                    }

                    "rsaEncrypt" -> {
                        // Uses the same switch as rSADecrypt, but with UrlEncoder.encode.
                        val content = if (HttpConfig.isEncrypted()) {
                            UrlEncoder.encode(call.arguments as String)
                        } else {
                            call.arguments as String
                        }
                        result.success(content)
                    }

                    "getCity" -> {
                        // This branch sends no reply, and the handle kept in results is what
                        // onActivityResult later completes.
                        ObserverRegistry.getInstance()
                            .dispatch("getCity", Message())
                    }

                    "getBank" -> {
                        ObserverRegistry.getInstance()
                            .dispatch("getBank", Message())
                    }

                    "getChildBank" -> {
                        ObserverRegistry.getInstance().dispatch("getChildBank", Message().apply {
                            obj = call.arguments as String
                        })
                    }
                }
            }
        }

        /**
         * 原生给 Flutter，可监听返回
         */
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // This is null when data is null or has no "data" extra, and null is then sent to
            // Flutter as it is.
            val result = data?.getStringExtra("data")
            // Only the three picker request codes are answered, and each sends the same string;
            // other codes and resultCode are ignored. For example, openBankPicker uses 4101, so
            // its result lands in the second branch.
            when (requestCode) {
                4100 -> {
                    results.success(result)
                }

                4101 -> {
                    results.success(result)
                }

                4102 -> {
                    results.success(result)
                }
            }
        }

        /**
         * 创建并缓存FlutterEngine
         */
        fun createEngine(context: Context) {
            // The engine starts running Dart main at once, before any activity shows it. Putting
            // another engine under the same key replaces the cached one.
            val flutterEngine = FlutterEngine(context)

            // 启动Dart代码的入口：Dart的main
            flutterEngine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())

            //以指定ID缓存FlutterEngine
            FlutterEngineCache.getInstance().put("my_engine_id", flutterEngine)
        }

        /**
         * 支行
         */
        fun openSubBankPicker(context: Context, bankCode: String) {
            // The context must be an Activity, or the cast throws. bankCode is passed through
            // unchanged, and 4102 is matched in onActivityResult.
            ActivityJump.openSelectProvince(context as Activity, "user/bankcard/subBanks", bankCode, 4102, 4, "请选择支行")
        }

        /**
         * 银行
         */
        fun openBankPicker(context: Context) {
            // Passes an empty code; request code 4101 ties the result to onActivityResult.
            ActivityJump.openSelectProvince(context as Activity, "user/bankcard/banks", "", 4101, 3, "请选择银行")
        }

        /**
         * 城市
         */
        fun openCityPicker(context: Context) {
            ActivityJump.openSelectProvince(context as Activity, "user/bankcard/bankProvinces", "", 4100, 1, "请选择城市")
        }

        ////////////////////////////////////////////////////////////////////////////////////////////

        /**
         * 启动Flutter部分
         */
        fun startFlutterActivity(context: Context) {
            // 准备header
            val headerHelper = LcHeadHelper.getInstance()
            // The token is refreshed before the headers are pushed, so Flutter gets its current
            // value.
            headerHelper.putHeader("token", UserManager.getInstance(context).getToken2())

            //通过指定ID获取一个FlutterEngine
            val flutterEngine = FlutterEngineCache.getInstance().get("my_engine_id")!!

            //向flutter传递header
            val channel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "flutter.dev/header")
            // The order is: base URL and headers on the header channel, then "reStart" on the call
            // channel, then the activity launch. invokeMethod gets no callback, so no reply is
            // awaited.
            channel.invokeMethod("baseUrl", ServerConfig.apiBaseUrl)
            channel.invokeMethod("setHeaders", headerHelper.headers)

            //通知 Flutter 重启
            val channel1 = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "flutter.dev/call")
            channel1.invokeMethod("reStart", "Yes")

            // 启动
            context.startActivity(Intent(context, FlutterFragmentActivity::class.java))
        }

    }

}
