/*
 * Carries one livestream's server state as parsed by CheckServerStateAsync, along with the
 * response code and status.
 */
package com.soldaro.muvilivestreamsdk.net;

public class ServerStateOutputModel {

	private int code;
	private String status;
	private String livestreamUuid;
	private String streamUrl;
	private int serverState;
	private String message;
	
	/**
	 * Package-private, so only classes in this package create instances; every field starts at 0
	 * or the empty string rather than null.
	 */
	ServerStateOutputModel() {
		code = 0;
		status = "";
		livestreamUuid = "";
		streamUrl = "";
		serverState = 0;
		message = "";
	}
	
	public void setCode(int _code) {
		code = _code;
	}
	/**
	 * Setters other than setCode are package-private, so code outside this package can read the
	 * model but can change only its code.
	 */
	void setStatus(String _status) {
		status = _status;
	}
	void setLivestreamUuid(String _livestreamUuid) {
		livestreamUuid = _livestreamUuid;
	}
	void setStreamUrl(String _streamUrl) {
		streamUrl = _streamUrl;
	}
	void setServerState(int _serverState) {
		serverState = _serverState;
	}
	
	public String getLivestreamUuid() {
		return livestreamUuid;
	}
	public int getServerState() {
		return serverState;
	}
	
	public int getCode() {
		return code;
	}
	public String getStatus() {
		return status;
	}
	public String getMessage() {
		return message;
	}
}
