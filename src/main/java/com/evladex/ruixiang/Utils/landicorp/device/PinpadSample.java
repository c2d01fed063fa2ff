/*
 * Drives a Pinpad opened on the "IPP" device to load a main key and then MAC, PIN and track-data
 * work keys, encrypt magnetic track data, calculate a MAC and take an online PIN. Each operation
 * works on one shared Pinpad instance and reports progress, results and errors as text through
 * displayDeviceInfo, which subclasses implement. The work-key loaders write key indices 108, 100
 * and 116, which calcMac, inputOnlinePin and encryptMagTrack later read, so those calls rely on
 * the keys being loaded first. PIN entry is asynchronous: listener callbacks are reposted to the
 * main looper and then passed on to onPinInput and onPinConfirm.
 */
package com.evladex.ruixiang.Utils.landicorp.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.landicorp.android.eptapi.pinpad.Pinpad;
import com.landicorp.android.eptapi.utils.BytesUtil;
import com.landicorp.pinpad.IntWraper;

public abstract class PinpadSample extends AbstractSample{
    /**
     * The one pad instance shared by every method and by the listener; most operations open it
     * before their work and close it afterwards.
     */
    private Pinpad mPinpad = new Pinpad(2, "IPP");

    public PinpadSample(Context context) {
        super(context);
    }


//    ********************************   按键参数配置 ******************************************

    private Pinpad.OnPinInputListener onPinInputListener = new Pinpad.OnPinInputListener() {
        @Override
        public void onInput(final int pinLen, final int v) {
            // Pad callbacks are posted to the main thread, so displayDeviceInfo and the subclass
            // hooks always run there.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A value of 0x1B is handled as a cancel: the pad is closed, but onPinInput is
                    // still called afterwards with the current length.
                    if(v==0x1B){
                        displayDeviceInfo("-- cancel the input --");
                        mPinpad.close();
                    }else {
                        displayDeviceInfo("pinLen\ufffd\ufffd" + pinLen + ",value\ufffd\ufffd" + v);
                    }

                    onPinInput(pinLen);
                }
            });
        }

        @Override
        public void onError(final int error) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    displayDeviceInfo("Pin Input FAIL - " + getErrorDescription(error));
                }
            });
        }
        @Override
        public void onConfirm(final byte[] data, final boolean isNonePin) {
            // The pad is closed right away on the callback thread, before the posted runnable
            // hands the PIN data and the no-PIN flag to onPinConfirm.
            mPinpad.close();
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    displayDeviceInfo("---finish the input---");
                    onPinConfirm(data, isNonePin);
                }
            });
        }
        @Override
        public void onCancel() {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    displayDeviceInfo("onCancel");
                }
            });
        }

    };

    /**
     * The listener above reads this field only when a callback fires, which is after construction,
     * so declaring it later is fine.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    protected abstract void displayDeviceInfo( String info); // 必须由子类实现的方法
    // 密码输入完毕.   data
    protected abstract void onPinConfirm(byte[] data,boolean isNonePin);
    // 由子类去进行实现的方法  pinLen
    protected abstract void onPinInput(final int pinLen);

    /**
     * Loads the hex main key into index 1. When reading the key-area mode fails with last error
     * 50, the area is formatted and the flow continues. If the pad then reports work mode, it is
     * formatted again before the load. Each failure path reports the error and closes the pad.
     */
    public void loadMainkey(String key) {
        displayDeviceInfo("---- load MAIN key ----");
        boolean ret = this.mPinpad.open();
        if(!ret)
            displayDeviceInfo(this.getErrorDescription());
        else {
            IntWraper mode = new IntWraper();
            ret = this.mPinpad.getKapMode(mode);
            if(!ret && this.mPinpad.getLastError() == 50)
                ret = this.mPinpad.format();

            if(!ret) {
                displayDeviceInfo(this.getErrorDescription());
                this.mPinpad.close();
            } else {
                if(this.mPinpad.isWorkMode(mode)) {
                    this.displayDeviceInfo("Pinpad is in work mode, format the key area");
                    this.mPinpad.format();
                }

                if(!this.mPinpad.loadMainKey(1, BytesUtil.hexString2Bytes(key), true)) {
                    this.displayDeviceInfo(this.getErrorDescription());
                    this.mPinpad.close();
                } else {
                    this.mPinpad.close();
                    this.displayDeviceInfo("download the MainKey successful");
                }
            }
        }

    }

    /*下载MAC密钥*/
    public void loadMackey(String macKey,String macChk) {
        displayDeviceInfo("----  load MAC key ----");
        // ret records whether open succeeded, so the close at the end runs only for an opened pad,
        // even when validation or the load fails.
        boolean ret= mPinpad.open();
        if (!ret)
            displayDeviceInfo(getErrorDescription());
        else if (!isValidKey(macKey))
            displayDeviceInfo(" The length of MACKey is wrong");
        else if(!mPinpad.loadWorkKey(1, 1, 108, BytesUtil.hexString2Bytes(macKey)))
            displayDeviceInfo(getErrorDescription());
        else {
            // The check value of the stored key at index 108 is compared with macChk as a hex
            // string using equals, so the match is case-sensitive.
            byte [] macKCV = mPinpad.calcKCV(108);// 检验值校验
            displayDeviceInfo("macKCV = "+BytesUtil.bytes2HexString(macKCV));
            if(!BytesUtil.bytes2HexString(macKCV).equals(macChk))
                displayDeviceInfo("MACKey checking error");
            else
                displayDeviceInfo("download the MACKey successful");
        }
        if (ret)
            mPinpad.close();
    }

    /*下载PIN密钥*/
    public void loadPinkey(String pinKey,String pinChk) {
        displayDeviceInfo("---- load PIN key ----");
        boolean ret= mPinpad.open();
        if (!ret)
            displayDeviceInfo(getErrorDescription());
        else if (!isValidKey(pinKey))
            displayDeviceInfo("the length of PIN key is wrong");
        else if(!mPinpad.loadWorkKey(1, 2, 100, BytesUtil.hexString2Bytes(pinKey)))
            displayDeviceInfo(getErrorDescription());
        else {
            byte [] pinKCV = mPinpad.calcKCV(100);// 检验值校验
            if(!BytesUtil.bytes2HexString(pinKCV).equals(pinChk))
                displayDeviceInfo("PINKey checking error");
            else
                displayDeviceInfo("download the PINKey successful");
        }
        if (ret)
            mPinpad.close();
    }
    /**
     * Follows the same flow as loadMackey but writes index 116, which encryptMagTrack uses.
     */
    public void loadTdkey(String tdkKey,String tdkChk) {
        displayDeviceInfo("---- load TD key ----");
        boolean ret= mPinpad.open();
        if (!ret)
            displayDeviceInfo(getErrorDescription());
        else if (!isValidKey(tdkKey))
            displayDeviceInfo("the length of TDKey is wrong");
        else if(!mPinpad.loadWorkKey(1, 3, 116, BytesUtil.hexString2Bytes(tdkKey)))
            displayDeviceInfo(getErrorDescription());
        else {
            byte [] tdkKCV = mPinpad.calcKCV(116);
            displayDeviceInfo("tdkKCV = "+BytesUtil.bytes2HexString(tdkKCV));
            if(!BytesUtil.bytes2HexString(tdkKCV).equals(tdkChk))
                displayDeviceInfo("TDKey checking error");
            else
                displayDeviceInfo("download the TDKey successful");
        }
        if (ret)
            mPinpad.close();
    }

    /*磁道加密*/
    public void encryptMagTrack(String oldTrack){
         displayDeviceInfo("----encrypt MagTrack ----");
        try {
            // An already-open pad is reused; otherwise the method tries to open it.
            if(mPinpad.isOpen() || mPinpad.open()) {
                displayDeviceInfo("plaintext of MagTrack:" + oldTrack);
                byte[] track1 = mPinpad.encryptMagTrack(256, 116, BytesUtil.hexString2Bytes(oldTrack));
                // t1 stays null when encryption returns null, so the message then shows the text
                // "null".
                String t1=null;
                if(track1!=null)
                    t1 = BytesUtil.bytes2HexString(track1);
                 displayDeviceInfo("ciphertext of MagTrack:"+ t1);
            }else {
                displayDeviceInfo(getErrorDescription());
            }
        } catch (Exception e) {
            // Any exception is printed and reported using the pad's last error.
            e.printStackTrace();
             displayDeviceInfo(getErrorDescription());
        }
    }

    /*计算MAC*/
    public void calcMac(String data){
        displayDeviceInfo("---- calc key ----");
        // Unlike the loaders, a failed open returns early with a fixed message.
        if (!mPinpad.open()){
            displayDeviceInfo("open pinpad fail!");
            return;
        }

        // Computes the MAC with the key at index 108 from loadMackey. A null result means failure,
        // and the error text is read before the pad is closed.
        final byte[] mac= mPinpad.calcMAC(16, 108, BytesUtil.hexString2Bytes(data));
        if(mac==null){
            displayDeviceInfo("calculate MAC wrong, reason: "+getErrorDescription());
            mPinpad.close();
        }else {
            mPinpad.close();
            String macHexStr = BytesUtil.bytes2HexString(mac);
            displayDeviceInfo("source data\ufffd\ufffd" + data + "\nresult of MAC calculating:" + macHexStr);
        }
    }

    /*联机输密*/
    public  void inputOnlinePin(byte[] lenLimit){
        // The result of open is not checked. Any entry already in progress is cancelled so a new
        // one can start. The method returns at once, and results arrive through the listener.
        if(!mPinpad.isOpen()){
            mPinpad.open();
        }
        if(mPinpad.isInputing()){
            mPinpad.cancelInput();
        }
         displayDeviceInfo("----please enter your password ----");

        mPinpad.setPinLengthLimit(lenLimit);// 控制输入
        mPinpad.setOnPinInputListener(onPinInputListener); // 这里就属于开始 接受用户输入,保证输入出错的时候/输入完毕的时候,调用子类进行回显
        // Starts entry with key index 100, which loadPinkey writes.
        mPinpad.inputOnlinePin(100);
    }

    public boolean isValidKey(String key) {
        // Null or empty keys fail. Otherwise the hex text must be a multiple of 16 characters: 32
        // characters passes, 20 fails.
        return !TextUtils.isEmpty(key) && key.length() % 16==0;
    }


    /*获取当前的错误信息并返回*/
    private String getErrorDescription() {
        // Describes the pad's most recent error, so it must be called before another pad call
        // replaces that error.
        int error =  mPinpad.getLastError();
        String errInfo = Pinpad.getErrorDescription(error);
        return errInfo;
    }

    /*获取指定错误码的错误信息并返回*/
    private String getErrorDescription(int error) {
        String errInfo = Pinpad.getErrorDescription(error);
        return errInfo;
    }

}
