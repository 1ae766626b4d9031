package app.room.api;

import com.telvavan.yindui.lantaren.bean.PartnerCallBean;

import app.callback.ApiObserver;

import app.api.RoomApi;

import app.contract2.PartnerCallContract;

/**
 * API implementation for managing partner call and invitation operations.
 * 搭档呼叫和邀请操作管理的API实现
 */
public class PartnerApi implements PartnerCallContract.Request2 {
	@Override
	public void requestPartnerCall(ApiObserver<PartnerCallBean> apiObserver) {
		RoomApi.getPartnerConvene(apiObserver);
	}
}
