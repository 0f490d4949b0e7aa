/*
 * Serializable set of six int switches, for location, voice, video file, picture file, video and
 * audio. Each is a plain stored int with no validation, so any value passes through, not just 0 or
 * 1, and an unset switch reads as 0.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import java.io.Serializable;

public class FunctionVO implements Serializable {
	private static final long serialVersionUID = 2268114676334426810L;

	private int location_switch;
	
	private int voice_switch;
	
	private int video_file_switch;
	
	private int pic_file_switch;
	
	private int video_switch;

	/**
	 * Kept apart from voice_switch; setting one leaves the other unchanged.
	 */
	private int audio_switch;
	

	public int getLocation_switch() {
		return location_switch;
	}

	public void setLocation_switch(int location_switch) {
		this.location_switch = location_switch;
	}

	public int getVoice_switch() {
		return voice_switch;
	}

	public void setVoice_switch(int voice_switch) {
		this.voice_switch = voice_switch;
	}

	public int getVideo_file_switch() {
		return video_file_switch;
	}

	public void setVideo_file_switch(int video_file_switch) {
		this.video_file_switch = video_file_switch;
	}

	public int getPic_file_switch() {
		return pic_file_switch;
	}

	public void setPic_file_switch(int pic_file_switch) {
		this.pic_file_switch = pic_file_switch;
	}

	public int getVideo_switch() {
		return video_switch;
	}

	public void setVideo_switch(int video_switch) {
		this.video_switch = video_switch;
	}

	public int getAudio_switch() {
		return audio_switch;
	}

	public void setAudio_switch(int audio_switch) {
		this.audio_switch = audio_switch;
	}
	
	
	
	

}
