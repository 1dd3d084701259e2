lexer grammar EnglishLexer;

MENTION : '@' [\p{L}\p{N}_]+ ;
HASHTAG : '#' [\p{L}\p{N}_]+ ;
URL : ('http://' | 'https://' | 'www.') ~[ \t\r\n]+ ;

// Emoticons: rule names start with LexerConsts.EMOTICON_RULE_PREFIX.
E_SMILE : ':)' | ':-)' | '=)' | ':]' ;
E_SAD : ':(' | ':-(' | '=(' ;
E_LAUGH : ':D' | ':-D' ;
E_WINK : ';)' | ';-)' ;
E_TONGUE : ':P' | ':-P' | ':p' ;
E_HEART : '<3' ;

// Slang that is not a plain word: rule names start with LexerConsts.SLANG_RULE_PREFIX.
S_WITH : 'w/' ;
S_WITHOUT : 'w/o' ;
S_BECAUSE : 'b/c' ;

WORD : [\p{L}\p{N}]+ ('\'' [\p{L}\p{N}]+)* ;

WS : [ \t\r\n]+ -> skip ;
OTHER : . -> skip ;
