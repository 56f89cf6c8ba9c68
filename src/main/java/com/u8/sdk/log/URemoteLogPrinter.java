/*
 * Collects log entries in a synchronized list, and a daemon Timer posts them to a URL in batches,
 * as one JSON array under the "log" parameter. print starts the timer on first use. On each tick
 * the buffer is drained through getAndClear, and the post is skipped when the buffer is empty.
 */
package com.u8.sdk.log;

import com.u8.sdk.utils.U8HttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class URemoteLogPrinter {
	
	private List<ULog> logs;
	private Timer timer;
	private int interval = 1000;
	private String url;
	private boolean running;
	
	/**
	 * This constructor leaves logs null, so print and getAndClear need the two-argument
	 * constructor.
	 */
	public URemoteLogPrinter(){
		
	}
	
	public URemoteLogPrinter(String url, int intervalMilsec){
		this.logs = Collections.synchronizedList(new ArrayList<ULog>());
		this.url = url;
		this.interval = intervalMilsec;
	}

	
	public List<ULog> getAndClear(){
		synchronized(logs){
			List<ULog> outlogs = new ArrayList<ULog>(this.logs);
			this.logs.clear();
			return outlogs;
		}
	}
	
	
	public void print(ULog log) {
		this.start();
		synchronized(this.logs){
			this.logs.add(log);
		}
	}
	
	public void printImmediate(String url, ULog log){
		Map<String, String> params = new HashMap<String, String>();
		params.put("log", log.toJSON());
		U8HttpUtils.httpPost(url, params);
	}
	
	
	public synchronized void start(){
		
		if(running){
			return;
		}
		running = true;
		
		TimerTask task = new LogPrintTask();
		
		timer = new Timer(true);
		timer.scheduleAtFixedRate(task, 100, interval);
		
	}
	
	public synchronized void stop(){
		
		if(timer != null){
			timer.cancel();
		}
		running = false;
	}
	
	
	class LogPrintTask extends TimerTask{

		@Override
		public void run() {
			
			try{
				// collect pending logs into a JSON array
				List<ULog> outlogs = getAndClear();
	
				
				if(outlogs.size() > 0){

					StringBuilder sb = new StringBuilder();
					sb.append("[");
					for(ULog log : outlogs){
						sb.append(log.toJSON()).append(",");
					}
					// Removes the trailing comma, so two entries a and b become "[a,b]".
					sb.deleteCharAt(sb.length() - 1).append("]");
				
					Map<String, String> params = new HashMap<String, String>();
					params.put("log", sb.toString());
					U8HttpUtils.httpPost(url, params);
				}
			}catch(Exception e){
				// Any exception stops the timer, and the next print restarts it. Entries already
				// drained are not queued again.
				stop();
			}
			
		}
		
	}

}
