/*
 * Detects the device's ROM family once, when RomDetector is statically initialized, and publishes
 * the result in the static field rom. The static block first loads the output of the getprop
 * command into props. It then walks an ordered chain of brand tests built from
 * RomInfo.hasSystemProperty, RomInfo.getSystemProperty and Build fields. The first test that
 * matches picks the RomInfo subclass, and some branches also record a version string through
 * setRomVersion. A device that matches no test gets UnknownRom(1).
 */
package device.rom;

import android.os.Build;

import java.io.IOException;
import java.util.Properties;

/**
 * Abstract and holding only static members, so callers read RomDetector.rom and props without
 * creating an instance.
 */
public abstract class RomDetector {
    /**
     * Declared above the static block, so its initializer runs first and props is non-null when
     * load is called; static initialization follows textual order.
     */
    public static final Properties props = new Properties();
    /**
     * Blank final assigned exactly once at the end of the static block; every branch of the chain
     * sets detected, so that assignment always has a value.
     */
    public static final RomInfo rom;

    static {
        try {
            // Properties.load consumes the whole getprop output before the process is destroyed,
            // and the brand tests below run only after this load finishes.
            Process process = Runtime.getRuntime().exec("getprop");
            props.load(process.getInputStream());
            process.destroy();
        } catch (IOException e) {
            // An IOException escapes the static initializer, so the first use of RomDetector fails
            // with ExceptionInInitializerError and later uses fail with NoClassDefFoundError.
            throw new RuntimeException("load build.prop failed", e);
        }
        RomInfo detected;
        // baseOs and displayId are assigned inside the conditions, so each property is read once
        // and null-checked before contains runs.
        String baseOs;
        String displayId;
        // Branches are tried top to bottom and the first match wins, so a device that passes
        // several tests gets the earliest one's class. Clientidbase tests check presence first and
        // call equals on the literal, so a missing value just fails.
        if (RomInfo.hasSystemProperty("ro.build.version.emui") //华为
                || RomInfo.hasSystemProperty("ro.build.hw_emui_api_level")
                || RomInfo.hasSystemProperty("ro.confg.hw_systemversion")
                || Build.MANUFACTURER.toLowerCase().contains("huawei")) {
            // Manufacturer tests lowercase Build.MANUFACTURER and match a substring, so "HUAWEI"
            // becomes "huawei" and matches.
            detected = new HuaweiRom(0);
        } else if (XiaomiRom.isXiaomiDevice()) {//小米
            detected = new XiaomiRom();
            // The version is set only when the property exists; otherwise setRomVersion is not
            // called at all.
            if (RomInfo.hasSystemProperty("ro.build.version.incremental")) {
                detected.setRomVersion(RomInfo.getSystemProperty("ro.build.version.incremental"));
            }
        } else if (RomInfo.hasSystemProperty("ro.build.version.opporom")//oppo
                || RomInfo.hasSystemProperty("ro.oppo.version")
                || RomInfo.hasSystemProperty("ro.oppo.theme.version")
                || (RomInfo.hasSystemProperty("ro.com.google.clientidbase") && "android-oppo".equals(RomInfo.getSystemProperty("ro.com.google.clientidbase")))
                || (RomInfo.hasSystemProperty("ro.build.version.base_os") && (baseOs = RomInfo.getSystemProperty("ro.build.version.base_os")) != null && baseOs.contains("OPPO"))
                || Build.MANUFACTURER.toLowerCase().contains("oppo")) {
            detected = new OppoRom(0);
        } else if (RomInfo.hasSystemProperty("ro.vivo.os.name") //vivo
                || RomInfo.hasSystemProperty("ro.vivo.os.version")
                || RomInfo.hasSystemProperty("ro.vivo.os.build.display.id")
                || RomInfo.hasSystemProperty("ro.vivo.board.version")
                || RomInfo.hasSystemProperty("ro.vivo.rom.version")
                || (RomInfo.hasSystemProperty("ro.com.google.clientidbase") && "android-vivo".equals(RomInfo.getSystemProperty("ro.com.google.clientidbase")))
                || Build.MANUFACTURER.toLowerCase().contains("vivo")) {
            detected = new BbkRom();
            // vivo maps to BbkRom and takes its version from ro.vivo.os.version when present.
            if (RomInfo.hasSystemProperty("ro.vivo.os.version")) {
                detected.setRomVersion(RomInfo.getSystemProperty("ro.vivo.os.version"));
            }
        } else if (RomInfo.hasSystemProperty("ro.build.uiversion") || Build.MANUFACTURER.toLowerCase().contains("360")) {//360
            // 360 reuses LetvRom with argument 1, while Letv below gets LetvRom(0). HuaweiRom,
            // OppoRom, GioneeRom, AsusSmartisanRom and UnknownRom are likewise shared by two
            // brands, told apart by a 0 or 1 argument.
            detected = new LetvRom(1);
        } else if ((RomInfo.hasSystemProperty("ro.com.google.clientidbase") && ("android-samsung".equals(RomInfo.getSystemProperty("ro.com.google.clientidbase")) || "android-samsung-ss".equals(RomInfo.getSystemProperty("ro.com.google.clientidbase")))) //samsung
                || Build.MANUFACTURER.toLowerCase().contains("samsung")) {
            // Samsung maps to SamsungRom, whose store name is the com.sec.android.app.samsungapps
            // package.
            detected = new SamsungRom();
        } else if (RomInfo.hasSystemProperty("ro.flyme.published")//meizu
                || RomInfo.hasSystemProperty("ro.meizu.setupwizard.flyme")
                || (RomInfo.hasSystemProperty("ro.build.display.id") && (displayId = RomInfo.getSystemProperty("ro.build.display.id")) != null && displayId.contains("Flyme"))
                || Build.MANUFACTURER.toLowerCase().contains("meizu")) {
            detected = new MeizuRom();
            // The Meizu version is the whole ro.build.display.id, the same value whose Flyme
            // substring can select this branch.
            if (RomInfo.hasSystemProperty("ro.build.display.id")) {
                detected.setRomVersion(RomInfo.getSystemProperty("ro.build.display.id"));
            }
        } else if (RomInfo.hasSystemProperty("ro.rom.version") //oneplus
                || RomInfo.hasSystemProperty("ro.build.soft.version")
                || "oneplus".equals(RomInfo.getSystemProperty(Build.MANUFACTURER))) {
            // OnePlus maps to OppoMarketRom and takes its version from ro.rom.version when
            // present.
            detected = new OppoMarketRom();
            if (RomInfo.hasSystemProperty("ro.rom.version")) {
                detected.setRomVersion(RomInfo.getSystemProperty("ro.rom.version"));
            }
        } else if (RomInfo.hasSystemProperty("ro.build.nubia.rom.code") //nubia
                || RomInfo.hasSystemProperty("ro.build.nubia.rom.name")
                || (RomInfo.hasSystemProperty("ro.com.google.clientidbase") && "android-zte".equals(RomInfo.getSystemProperty("ro.com.google.clientidbase")))
                || Build.MANUFACTURER.toLowerCase().contains("nubia")) {
            detected = new NubiaRom();
            // The nubia version comes from ro.build.rom.id, a key none of the detection tests use,
            // and is set only when present.
            if (RomInfo.hasSystemProperty("ro.build.rom.id")) {
                detected.setRomVersion(RomInfo.getSystemProperty("ro.build.rom.id"));
            }
        } else if (RomInfo.hasSystemProperty("ro.build.MiFavor_version")//zte
                || (RomInfo.hasSystemProperty("ro.com.google.clientidbase") && "android-zte".equals(RomInfo.getSystemProperty("ro.com.google.clientidbase")))
                || Build.MANUFACTURER.toLowerCase().contains("zte")) {
            // The nubia branch above already accepts clientidbase android-zte, so here only
            // MiFavor_version or a zte manufacturer leads to HuaweiRom(1).
            detected = new HuaweiRom(1);
        } else if (RomInfo.hasSystemProperty("ro.gn.gnromvernumber") //gionee
                || RomInfo.hasSystemProperty("ro.gn.amigo.systemui.support")
                || (RomInfo.hasSystemProperty("ro.com.google.clientidbase") && "android-gionee".equals(RomInfo.getSystemProperty("ro.com.google.clientidbase")))
                || (RomInfo.hasSystemProperty("ro.build.display.id") && (displayId = RomInfo.getSystemProperty("ro.build.display.id")) != null && displayId.contains("amigo"))
                || Build.MANUFACTURER.toLowerCase().contains("gionee")) {
            detected = new GioneeRom(0);
        } else if (RomInfo.hasSystemProperty("ro.letv.release.version")//letv
                || RomInfo.hasSystemProperty("ro.letv.release.version_date")
                || RomInfo.hasSystemProperty("ro.product.letv_name")
                || RomInfo.hasSystemProperty("ro.product.letv_model")
                || Build.MANUFACTURER.toLowerCase().contains("letv")) {
            detected = new LetvRom(0);
        } else if (RomInfo.hasSystemProperty("ro.lenovo.device") //lenovo
                || RomInfo.hasSystemProperty("ro.lenovo.platform")
                || RomInfo.hasSystemProperty("ro.lenovo.adb")
                || Build.DISPLAY.toLowerCase().contains("vibeui")
                || (RomInfo.hasSystemProperty("ro.com.google.clientidbase") && "android-lenovo".equals(RomInfo.getSystemProperty("ro.com.google.clientidbase")))
                || Build.MANUFACTURER.toLowerCase().contains("lenovo")) {
            detected = new LenovoRom();
            // Prefers Build.DISPLAY when it contains vibeui, the same test that can select this
            // branch.
            if (Build.DISPLAY.toLowerCase().contains("vibeui")) {
                detected.setRomVersion(Build.DISPLAY);
            }
            // If romVersionName is still null after that step, ro.build.version.incremental is
            // used without a presence check.
            if (detected.romVersionName == null) {
                detected.setRomVersion(RomInfo.getSystemProperty("ro.build.version.incremental"));
            }
        } else if (RomInfo.hasSystemProperty("sys.lge.lgmdm_version")//lge
                || RomInfo.hasSystemProperty("ro.lge.lguiversion")
                || RomInfo.hasSystemProperty("ro.lge.swversion")
                || RomInfo.hasSystemProperty("ro.lge.swversion_short")
                || RomInfo.hasSystemProperty("ro.lge.factoryversion")
                || (RomInfo.hasSystemProperty("ro.com.google.clientidbase") && "android-om-lge".equals(RomInfo.getSystemProperty("ro.com.google.clientidbase")))
                || Build.MANUFACTURER.toLowerCase().contains("lge")) {
            detected = new GenericRom();
            // LG devices get GenericRom, versioned from sys.lge.lgmdm_version when present.
            if (RomInfo.hasSystemProperty("sys.lge.lgmdm_version")) {
                detected.setRomVersion(RomInfo.getSystemProperty("sys.lge.lgmdm_version"));
            }
        } else if (RomInfo.hasSystemProperty("ro.build.sense.version")//htc
                || RomInfo.hasSystemProperty("htc.build.stage")
                || RomInfo.hasSystemProperty("ro.htc.bluetooth.sap")
                || (RomInfo.hasSystemProperty("ro.com.google.clientidbase") && "android-htc-rev".equals(RomInfo.getSystemProperty("ro.com.google.clientidbase")))
                || Build.MANUFACTURER.toLowerCase().contains("htc")) {
            // HTC maps to NoStoreRom, whose getStoreName returns null.
            detected = new NoStoreRom();
        } else if (RomInfo.hasSystemProperty("ro.sony.irremote.protocol_type")//sony
                || RomInfo.hasSystemProperty("ro.sony.fota.encrypteddata")
                || (RomInfo.hasSystemProperty("ro.com.google.clientidbase") && "android-sonyericsson".equals(RomInfo.getSystemProperty("ro.com.google.clientidbase")))
                || Build.MANUFACTURER.toLowerCase().contains("sony")) {
            detected = new GioneeRom(1);
        } else if (RomInfo.hasSystemProperty("ro.yulong.version.release")//coolpad
                || RomInfo.hasSystemProperty("ro.yulong.version.tag")
                || (RomInfo.hasSystemProperty("ro.com.google.clientidbase") && "android-coolpad".equals(RomInfo.getSystemProperty("ro.com.google.clientidbase")))
                || Build.MANUFACTURER.toLowerCase().contains("coolpad")) {
            detected = new OppoRom(1);
        } else if (RomInfo.hasSystemProperty("ro.smartisan.version") //smartisan
                || "smartisan".equals(RomInfo.getSystemProperty(Build.MANUFACTURER))) {
            detected = new AsusSmartisanRom(1);
        } else if (RomInfo.hasSystemProperty("ro.build.asus.version")//asus
                || RomInfo.hasSystemProperty("ro.asus.ui")
                || RomInfo.hasSystemProperty("ro.asus.browser.uap")
                || Build.MANUFACTURER.toLowerCase().contains("asus")) {
            detected = new AsusSmartisanRom(0);
        } else if ((RomInfo.hasSystemProperty("ro.com.google.clientidbase") && "android-alcatel".equals(RomInfo.getSystemProperty("ro.com.google.clientidbase")))
                || Build.MANUFACTURER.toLowerCase().contains("blackberry")) {
            detected = new UnknownRom(0);
        } else if (Build.MANUFACTURER.toLowerCase().contains("sharp")) {
            // Sharp maps to SharpRom, which also returns null as its store name.
            detected = new SharpRom();
        } else if (Build.BRAND.toLowerCase().contains("nokia")) {
            // Nokia is matched on Build.BRAND rather than on the manufacturer.
            detected = new HmdRom();
        } else if ((RomInfo.hasSystemProperty("ro.com.google.clientidbase") && "android-google".equals(RomInfo.getSystemProperty("ro.com.google.clientidbase")))
                || Build.MANUFACTURER.toLowerCase().contains("google")) {
            // Google devices get the plain RomInfo base class rather than a subclass.
            detected = new RomInfo();
        } else {
            // Fallback when no test matched, so detected is assigned on every path.
            detected = new UnknownRom(1);
        }
        rom = detected;
    }
}
