package cn.zalnovan.serviceuser.bean;

/**
 * 积分记录：行同余额明细，变动积分以 integral 发来。
 */
public class IntegralRecordBean extends WalletBean {
}
