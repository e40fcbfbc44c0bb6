// Stand-in for BGA-QRCode's BarcodeType (cn.bingoogolapple.qrcode.core): ALL = every format
// zxing reads.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL
}
