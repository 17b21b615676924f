/*
 * Collects name/value pairs through addParam; execute then sends them as one form-encoded body to
 * the URL given at construction and stores the status code and decoded body for the getters. Pairs
 * are never removed, so a second execute resends them along with any added since. Until an execute
 * reaches the response, getResponseCode gives 0 and getResponse gives null.
 */
package com.garlaren.android.restclient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Sends one request with its parameters to a URL and keeps the response code and body.
 */
public class RestClient
{
   private String                url;
   private ArrayList<String[]>   params              = new ArrayList<String[]>();
   
   private int                   responseCode;
   private String                response;
   
   public RestClient(String url)
   {
      this.url = url;
   }
   
   public void addParam(String name, String value)
   {
      params.add(new String[] {name, value});
   }
   
   public void execute(RequestMethod method) throws IOException
   {
      // The params are form-encoded into the request body
      StringBuilder body = new StringBuilder();
      
      for (String[] param : params)
      {
         if (body.length() > 0) body.append('&');
         // Both parts go through URLEncoder, so ("get", "apples") and ("table", "wp_1") give
         // get=apples&table=wp_1. A space becomes +, and a null name or value makes encode throw.
         body.append(URLEncoder.encode(param[0], "UTF-8")).append('=').append(URLEncoder.encode(param[1], "UTF-8"));
      }
      
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      
      try
      {
         connection.setRequestMethod(method.name());
         // Output must be enabled before getOutputStream, or that call throws.
         connection.setDoOutput(true);
         connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
         
         OutputStream out = connection.getOutputStream();
         out.write(body.toString().getBytes("UTF-8"));
         out.close();
         
         responseCode = connection.getResponseCode();
         
         // An error status has its body on the error stream
         InputStream in = responseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         
         // getErrorStream can give null when there is no error body; the response is then the
         // empty string.
         if (in != null)
         {
            byte[] buffer = new byte[4096];
            
            for (int n; (n = in.read(buffer)) != -1; )
            {
               bytes.write(buffer, 0, n);
            }
            
            in.close();
         }
         
         // The bytes are decoded as UTF-8 whatever charset the server names.
         response = bytes.toString("UTF-8");
      }
      finally
      {
         // Runs even when a write or read throws; response then keeps what an earlier call left,
         // or null.
         connection.disconnect();
      }
   }
   
   public int getResponseCode()
   {
      return responseCode;
   }
   
   public String getResponse()
   {
      return response;
   }
}
