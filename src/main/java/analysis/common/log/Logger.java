package analysis.common.log;

public class Logger {
}
