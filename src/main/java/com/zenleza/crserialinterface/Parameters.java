/*
 * Mutable holder for the string settings that Connection.openConnection reads. Every field is null
 * until its setter runs, and a null left in place makes openConnection fail with SerialExceptions.
 */
package com.zenleza.crserialinterface;

/**
 * Parametros de una conexion serial, tal como los entrega la configuracion de la impresora
 *
 */

public class Parameters	{
	/**
	 * <code>String</code> con el nombre del puerto serial
	 */
	private String portName;
	/**
	 * <code>String</code> con la velocidad en bits por segundo, en digitos
	 */
	private String baudRate;
	/**
	 * <code>String</code> con el tipo de paridad: None, Odd, Even, Mark o Space
	 */
	private String parity;
	/**
	 * <code>String</code> con el control de flujo de entrada: None, RTS/CTS o Xon/Xoff
	 */
	private String flowControlIn;
	/**
	 * <code>String</code> con el control de flujo de salida: None, RTS/CTS o Xon/Xoff
	 */
	private String flowControlOut;
	/**
	 * <code>String</code> con la cantidad de bits de datos, en digitos
	 */
	private String databits;
	/**
	 * <code>String</code> con la cantidad de bits de parada: 1, 1.5 o 2
	 */
	private String stopbits;

	/**
	 * Constructor de {@link Parameters} sin parametros definidos
	 */
	public Parameters()	{
	}
	/**
	 * @param portName , nombre del puerto serial
	 */
	public void setPortName(String portName)	{
		// Passed unchanged to SerialPort.getCommPort and quoted in every SerialExceptions message.
		this.portName = portName;
	}
	/**
	 * @return el nombre del puerto serial
	 */
	public String getPortName()	{
		return this.portName;
	}
	/**
	 * @param baudRate , velocidad en bits por segundo
	 */
	public void setBaudRate(String baudRate)	{
		// Must parse with Integer.parseInt, such as 9600; otherwise openConnection wraps the
		// NumberFormatException.
		this.baudRate = baudRate;
	}
	/**
	 * @return la velocidad en bits por segundo
	 */
	public String getBaudRate()	{
		return this.baudRate;
	}
	/**
	 * @param parity , tipo de paridad
	 */
	public void setParity(String parity)	{
		// Matched exactly, case included, so 'none' is rejected where 'None' is accepted.
		this.parity = parity;
	}
	/**
	 * @return el tipo de paridad
	 */
	public String getParity()	{
		return this.parity;
	}
	/**
	 * @param flowControlIn , control de flujo de entrada
	 */
	public void setFlowControlIn(String flowControlIn)	{
		// Here RTS/CTS enables RTS, and Xon/Xoff enables input Xon/Xoff.
		this.flowControlIn = flowControlIn;
	}
	/**
	 * @return el control de flujo de entrada
	 */
	public String getFlowControlIn()	{
		return this.flowControlIn;
	}
	/**
	 * @param flowControlOut , control de flujo de salida
	 */
	public void setFlowControlOut(String flowControlOut)	{
		// Here the same words enable CTS and output Xon/Xoff instead.
		this.flowControlOut = flowControlOut;
	}
	/**
	 * @return el control de flujo de salida
	 */
	public String getFlowControlOut()	{
		return this.flowControlOut;
	}
	/**
	 * @param databits , bits de datos
	 */
	public void setDatabits(String databits)	{
		// Parsed as an integer, like the baud rate.
		this.databits = databits;
	}
	/**
	 * @return los bits de datos
	 */
	public String getDatabits()	{
		return this.databits;
	}
	/**
	 * @param stopbits , bits de parada
	 */
	public void setStopbits(String stopbits)	{
		// Only '1', '1.5' and '2' are accepted, so '1.0' fails the lookup.
		this.stopbits = stopbits;
	}
	/**
	 * @return los bits de parada
	 */
	public String getStopbits()	{
		return this.stopbits;
	}
}
