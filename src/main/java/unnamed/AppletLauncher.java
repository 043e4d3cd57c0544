package unnamed;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JFrame;

/**
 * Construct an object with the main or applet class and the width and height of its visual area.
 * This object will execute either just the main method (I.E. have no applet panel object) or it will create the applet panel and bring its GUI
 * parts into view in their own window.
 */
public final class AppletLauncher extends Thread
{
	 Class appletClass;
	
	private AppletHost host;  
	private volatile boolean initialize = false, stopRequested = false;
	public boolean ready = false;
	int width, height;
	 AppletPanel applet;
	 JFrame frame;
	 private Class mainClass;
	private AppletLauncher(AppletHost appletHost, Class klass, boolean start)
	{
		this(appletHost, klass, 754, 492, start);
	}
	
	public AppletLauncher(AppletHost appletHost, Class klass, int width, int height, boolean start)
	{
		host = appletHost;
		appletClass = klass;
		this.width = width; 
		this.height = height;
		initialize = start;
		
		try {
			this.mainClass = klass;
			if(AppletPanel.class.isAssignableFrom(klass)) // If inherits from panel
			{
				applet = (AppletPanel)klass.newInstance();
				
				AppletListener listener = (AppletListener)appletHost.listeners.get(AppletHost.APPLET_LISTENER);
				
				if(listener != null) listener.appletCreated(applet);
			}
		}	
		catch (InstantiationException ex){throw new LaunchException(ex);}
		catch (IllegalAccessException ex){throw new LaunchException(ex);}

	}

	public final AppletPanel getApplet() //should return Applet panel
    {
        return applet;
    }
	
	private JFrame getFrame(){return frame;}
	
	public final void openFrame()
	{	
		if(applet != null)
		{		
			frame = new JFrame(appletClass.getName());
			FrameUtil.prepare(frame);
			frame.setVisible(true);                           
			frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
			Insets insets = frame.getInsets(); 
			frame.setSize(width + insets.left + insets.right, height + insets.top + insets.bottom); // Extra space for title bar and edge
			frame.add(applet, BorderLayout.CENTER);
			applet.setSize(width, height);
		}
	}
	
	public final void closeFrame()
	{
		if(frame != null)
		{
			frame.setVisible(false);
			frame.dispose();
		}
	}
	
	public final void requestStop()
	{
		if(applet != null)
		{
			applet.stop();
		}
		stopRequested = true;
	}
	
	@Override
	public void run()
	{
		try
		{
			if(applet == null && mainClass != null)
			{
				String[] args = new String[0];
				
				Method mainMethod = mainClass.getMethod("main", args.getClass()); 
	
				if (mainMethod != null)
				{
					mainMethod.invoke(null, new Object[]{args});
				}
			}
			else
			{
				if(initialize)applet.init();
				
				frame.setVisible(true);
				applet.setVisible(true);
				
				frame.validate();
				frame.repaint();
				
				if(initialize) applet.run();
			}
		}
		catch(Error e)
		{
			host.reportError(e.toString());
			e.printStackTrace();
		} 
		catch (NoSuchMethodException e) 
		{
			e.printStackTrace();
		} 
		catch (SecurityException e) 
		{
			e.printStackTrace();
		} 
		catch (IllegalAccessException e) 
		{
			e.printStackTrace();
		} 
		catch (IllegalArgumentException e) 
		{
			e.printStackTrace();
		} 
		catch (InvocationTargetException e) 
		{
			e.printStackTrace();
		}
		
		while(!stopRequested)
		{
			try 
			{
				Thread.sleep(500);
			}
			catch (InterruptedException e) 
			{
			}
		}
		
		if(frame != null)
		{
			frame.setVisible(false);
			frame.dispose();
		}
	}
}
