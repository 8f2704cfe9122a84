package com.VeltaVio.safecon.lib.connector;

/**
 * User-facing texts. Those passed to SafeConnectException reach callers unchanged as the message
 * of a FLAG_FAIL result.
 */
public class MireZaError
{
	/** 요청이 유효하지 않습니다. */
	public static final String ERROR_REQUEST_NOT_VALID = "요청이 유효하지 않습니다.";
	/** 데이터를 조회하는데 실패하였습니다. */
	public static final String ERROR_DATA_GET_FAIL = "데이터를 조회하는데 실패하였습니다.";
	/** 데이터가 존재하지 않습니다. */
	public static final String ERROR_DATA_NOT_EXIST = "데이터가 존재하지 않습니다.";
	/** 데이터를 저장하는데 실패하였습니다. */
	public static final String ERROR_DATA_SET_FAIL = "데이터를 저장하는데 실패하였습니다.";
	/** 데이터를 삭제하는데 실패하였습니다. */
	public static final String ERROR_DATA_DEL_FAIL = "데이터를 삭제하는데 실패하였습니다.";
	/** 데이터를 요청하는데 실패하였습니다. */
	public static final String ERROR_REQUEST_FAIL = "데이터를 요청하는데 실패하였습니다.";
}
